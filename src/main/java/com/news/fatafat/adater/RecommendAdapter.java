/*
 * Shows RecommendModel items in a RecyclerView, all with the news_recommendation layout, because
 * getItemViewType always returns 0. Binding sets the HTML-parsed title and source name and loads
 * the thumbnail through Glide when an Activity was given. A tap calls fragmentJump straight away.
 * It starts Main2Activity with the content id and link when the rating is 0, opens the link in a
 * FinestWebView for any other rating, and in both cases finishes the context as a Main2Activity.
 */
package com.news.fatafat.adater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.news.fatafat.Main2Activity;
import com.news.fatafat.R;
import com.news.fatafat.app.GlideApp;
import com.news.fatafat.model.RecommendModel;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;
import com.safedk.android.utils.Logger;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<RecommendModel> movieItems;
    /**
     * Starts Main2Activity and is cast to Main2Activity to be finished after a tap, so the cast
     * requires the passed context to be that activity.
     */
    private Context context;

    public RecommendAdapter(Context context, Activity activity, List<RecommendModel> movieItems) {
        this.context = context;
        this.activity = activity;
        this.movieItems = movieItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // Both branches inflate the same layout, and only case 0 ever arrives from
        // getItemViewType.
        switch (viewType) {

            case 0:
                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_recommendation, viewGroup, false);
                viewHolder = new MyViewHolder(v1);
                break;
            default:
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_recommendation, viewGroup, false);
                viewHolder = new MyViewHolder(v);
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case 0: configureViewHolder1((MyViewHolder) viewHolder,position);
                break;
            default:configureViewHolder1((MyViewHolder) viewHolder,position);
                break ;
        }

    }

    private void configureViewHolder1(final MyViewHolder holder, int position) {

        // The position indexes movieItems directly and must be below getItemCount.
        final RecommendModel movie = movieItems.get(position);

        holder.recommendationTitle.setText(Html.fromHtml(movie.getTitle()));
        // news name
        holder.recommendationnewsName.setText(Html.fromHtml(String.valueOf(movie.getnewsName())));


        // Decodes as ARGB_8888 at original size, caching only the decoded resource on disk;
        // without an Activity, a recycled holder keeps its old image.
        if (this.activity != null) {

            GlideApp.with(activity).load(Uri.parse(movie.getThumbnailUrl()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.recommendationImage);

        }


        // The listener captures the item bound now, so a tap acts on that item even after the list
        // shifts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);

            }
        });

    }

    @Override
    public int getItemCount() {
        return movieItems.size();
    }

    /**
     * Only the three recommendation views are looked up; ad_holder is never assigned and stays
     * null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView recommendationTitle,recommendationnewsName;
        public ImageView recommendationImage;
        public FrameLayout ad_holder;

        public MyViewHolder(View view) {
            super(view);

            recommendationTitle = view.findViewById(R.id.recommendationTitle);
            recommendationnewsName = view.findViewById(R.id.recommendationnewsName);
            recommendationImage = view.findViewById(R.id.recommendationImage);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type lets any holder be reused for any position.
        return 0;


    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Runs at once on the caller's thread. It first starts the activity or shows the web view, and
     * then finishes the host, so the host closes right after it launches the new screen.
     */
    public void fragmentJump(RecommendModel movie) {


        Log.d("TAG", "fragmentJump: qwed");
        // A rating of 0 picks Main2Activity with "key" set to the content id and "publishersURL"
        // set to the link; any other rating, for example 3, shows the link in a web view with
        // JavaScript enabled, titled with the source name.
        if (movie.getRating() == 0) {
            String id= movie.getcontentId();
            Intent intent= new Intent(activity,Main2Activity.class);
            Bundle bundle=new Bundle();
            bundle.putString("key",id);
            bundle.putString("publishersURL",movie.getnewsLink());
            intent.putExtras(bundle);
            safedk_Context_startActivity(context, intent);

        } else {
            String link = movie.getnewsLink();
            String newsName = movie.getnewsName();
            new FinestWebView.Builder(activity)
                    .titleDefault(newsName)
                    .webViewJavaScriptEnabled(true)
                    .statusBarColorRes(R.color.colorPrimaryDark)
                    .toolbarColorRes(R.color.colorPrimary)
                    .titleColorRes(R.color.finestWhite)
                    .urlColorRes(R.color.white_smoke)
                    .iconDefaultColorRes(R.color.finestWhite)
                    .progressBarColorRes(R.color.colorAccent)
                    .progressBarHeight(12)
                    .showSwipeRefreshLayout(false)
                    .dividerHeight(0)
                    .gradientDivider(false)
                    .toolbarScrollFlags(0)
                    .setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit, R.anim.activity_close_enter, R.anim.activity_close_exit)
                    .show(link);

        }
        ((Main2Activity) context).finish();



    }

    /**
     * Logs the call through the imported Logger, then starts the activity on the given context; a
     * null intent does nothing.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
