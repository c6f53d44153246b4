/*
 * Shows viralCell items as display-only cards in a RecyclerView, each with a name, a parsed
 * background colour and one remote image. The cards have no click handling and no analytics. Item
 * count is fixed at the list size when the adapter is built.
 */
package com.news.fatafat.adater;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.news.fatafat.R;
import com.news.fatafat.app.GlideApp;
import com.news.fatafat.model.viralCell;

import java.util.ArrayList;

public class ViralAdapterMiddle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<viralCell> data;
    private Context context;
    private Activity activity;
    /**
     * Set from data.size() only in the constructor, so getItemCount keeps that count.
     */
    private int datasetSize;

    @Override
    public int getItemViewType(int position) { return 0; }
    public ViralAdapterMiddle(Context context, Activity activity, ArrayList<viralCell> data) {
        this.context = context;
        this.data = data;
        this.activity = activity;
        datasetSize = data.size();
    }
    @Override
    public int getItemCount() { return datasetSize; }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView text;
        public ImageView cardBgi;
        public RelativeLayout cardBg;

        public ViewHolder(CardView v) {
            super(v);
            cardView = v;
            text = v.findViewById(R.id.text);
            cardBg=v.findViewById(R.id.cardBg);
            cardBgi=v.findViewById(R.id.cardBgi);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout root must be a CardView for this cast, and the ViewHolder expects cardBg in
        // it to be a RelativeLayout.
        CardView cv = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_middle_item_layout, parent, false);
        return new ViewHolder(cv);
    }
    @Override
    public void onBindViewHolder (final RecyclerView.ViewHolder holder, int position) {
        final viralCell movie = data.get(position);
        // set title
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.text.setText(movie.getName());
        // Throws IllegalArgumentException if getBgc is not a colour string Color.parseColor
        // accepts.
        viewHolder.cardBg.setBackgroundColor(Color.parseColor(movie.getBgc()));
        // With a null activity the image load is skipped and cardBgi keeps whatever it showed
        // before; the load itself is full-size ARGB_8888 with the decoded resource cached on disk.
        if (activity!=null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getBgi()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(viewHolder.cardBgi);
        }
    }

}
