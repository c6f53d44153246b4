/*
 * Shows a grid of MovieTV cards, each with a name, a background image, a logo and a background
 * colour, and opens TVActivity for the card's category when tapped. There is a single view type,
 * and every holder wraps the CardView inflated from grid_item_layout_tv.
 */
package com.news.fatafat.adater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.news.fatafat.R;
import com.news.fatafat.TVActivity;
import com.news.fatafat.app.GlideApp;
import com.news.fatafat.model.MovieTV;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class ElementsAdapterTV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context context;
    private ArrayList<MovieTV> movieItems;
    public ElementsAdapterTV(Context context, Activity act, ArrayList<MovieTV> movieItems) {
        this.context = context;
        this.activity = act;
        this.movieItems = movieItems;
    }


    @Override
    public int getItemCount() {
        return movieItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast needs the layout's root element to be a CardView; any other root throws
        // ClassCastException here.
        CardView cardView = (CardView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_item_layout_tv, parent, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Glide loads run only while activity is set; the name, colour and click handler are
        // always applied.
        final MovieTV mv = movieItems.get(position);
        ElementsAdapterTV.ViewHolder vh = (ElementsAdapterTV.ViewHolder) holder;
        vh.text.setText(mv.getName());
        if (activity != null) {
            GlideApp
                    .with(activity)
                    .load(Uri.parse(mv.getBgi()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh.cardBgi);
            GlideApp
                    .with(activity)
                    .load(Uri.parse(mv.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh.tv_logo);
        }
        // Color.parseColor accepts forms like "#1A2B3C"; a value it cannot parse throws and fails
        // this bind.
        vh.cardBg.setBackgroundColor(Color.parseColor(mv.getBgc()));
        // Replaced on every bind so a recycled card opens the category of the item now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickJump(mv);
            }
        });
    }

    /**
     * Passes the item's category under "key" and starts TVActivity at once. There is no delay or
     * repeat-tap guard as in CustomListAdapter.fragmentJump, so each tap starts another activity.
     */
    public void clickJump(final MovieTV mv) {
        Log.d("TAG", "fragmentJump: qwed");
        Intent i = new Intent(activity, TVActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", mv.getCat());
        i.putExtras(bundle);
        safedk_Context_startActivity(context, i);
    }

    /**
     * Logs the call, does nothing for a null intent and otherwise starts the activity from the
     * stored context.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

   /**
    * Holds the card and its four child views, looked up once per inflated card.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public View cardBg;
        public ImageView tv_logo, cardBgi;
        public CardView cardView;

        public ViewHolder(CardView v) {
            super(v);
            cardView = v;
            text = cardView.findViewById(R.id.text);
            tv_logo = cardView.findViewById(R.id.tv_logo);
            cardBgi = cardView.findViewById(R.id.cardBgi);
            cardBg = cardView.findViewById(R.id.cardBg);
        }
    }

    /**
     * Always 0, so every holder is an ElementsAdapterTV.ViewHolder and the cast in
     * onBindViewHolder holds.
     */
    @Override

    public int getItemViewType(int position) {
        return 0;
    }
}
