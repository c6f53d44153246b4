/*
 * Feeds a RecyclerView with MoreOfCategory items, giving position 0 the more_of_category_first
 * layout and every other position the more_of_category layout, while binding all rows through one
 * method. Each row shows the title, rating, detail text, source name and time, and loads two
 * images through Glide when an Activity was supplied. A tap goes to fragmentJump, which waits 150
 * ms and then either starts Main2Activity for an item rated 0 or opens the item's link in a
 * FinestWebView; in both cases it then finishes the hosting Main2Activity. The jumpPending flag is
 * shared between taps and the delayed task, so only one jump can be pending at a time.
 */
package com.news.fatafat.adater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.news.fatafat.model.MoreOfCategory;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;
import com.safedk.android.utils.Logger;

import java.util.List;

public class MoreOfCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used for the Glide loads, the Main2Activity intent and the web-view builder; when it is
     * null, no images are loaded.
     */
    private Activity activity;
    private List<MoreOfCategory> movieItems;
    /**
     * Starts Main2Activity and is cast to Main2Activity so it can be finished after each jump, so
     * the cast requires the passed context to be that activity.
     */
    private Context context;
    // Set while a tap's delayed jump is pending, so a second tap opens nothing more.
    private boolean jumpPending = false;

    /**
     * Keeps a reference to the caller's list, so getItemCount and binding see the caller's later
     * changes to it.
     */
    public MoreOfCategoryAdapter(Context context, Activity activity, List<MoreOfCategory> movieItems) {
        this.context = context;
        this.activity = activity;
        this.movieItems = movieItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // viewType comes from getItemViewType, so 0 occurs only for the first row; the default
        // branch matches case 1 and covers any other value.
        switch (viewType) {
            case 1:
                View v2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_of_category, viewGroup, false);
                viewHolder = new MyViewHolder(v2);
                break;
            case 0:

                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_of_category_first, viewGroup, false);
                viewHolder = new MyViewHolder(v1);
                break;
            default:
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_of_category, viewGroup, false);
                viewHolder = new MyViewHolder(v);
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // All branches call the same binder, so the view type only decides which layout was
        // inflated, not how data is filled in.
        switch (viewHolder.getItemViewType()) {
            case 0: configureViewHolder1((MyViewHolder) viewHolder,position);
                break;
            case 1: configureViewHolder1((MyViewHolder) viewHolder,position);
                break;
            default:configureViewHolder1((MyViewHolder) viewHolder,position);
                break ;
        }

    }

    private void configureViewHolder1(final MyViewHolder holder, int position) {

        // The position indexes movieItems directly and must be below getItemCount.
        final MoreOfCategory movie = movieItems.get(position);

        // The title is parsed as HTML, so tags and entities in it are rendered instead of shown as
        // raw text.
        holder.title.setText(Html.fromHtml(movie.getTitle()));
        // rating
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));


        // Both images skip animation and transformation, decode as ARGB_8888 at their original
        // size, and cache only the decoded resource on disk. Without an Activity, a recycled
        // holder keeps the previous item's images.
        if (this.activity != null) {

            GlideApp.with(activity).load(Uri.parse(movie.getThumbnailUrl()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity).load(Uri.parse(movie.getnewsUrl()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);

        }


        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getnewsName()));
        holder.newsTime.setText(String.valueOf(movie.getnewsTime()));



        // The listener captures the item bound at this moment, so a tap acts on that item and not
        // on whatever later sits at the same position.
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
     * Looks up each view once per holder; a field whose id is not in the inflated layout stays
     * null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, rating,genre, detailNews,newsName,newsTime;
        public ImageView thumbNail,newsNail, imageView8, imageView7;
        public FrameLayout ad_holder;

        public MyViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            rating = view.findViewById(R.id.rating);
            genre = view.findViewById(R.id.genre);
            ad_holder = view.findViewById(R.id.ad_holder);
            detailNews = view.findViewById(R.id.detailNews);
            newsName = view.findViewById(R.id.newsName);
            newsTime = view.findViewById(R.id.newsTime);

            thumbNail = view.findViewById(R.id.thumbnail);
            imageView8 = view.findViewById(R.id.imageView8);
            imageView7 = view.findViewById(R.id.imageView7);
            newsNail = view.findViewById(R.id.newsThumbnail);

        }
    }

    /**
     * 0 for the first row and 1 for every later row, for example position 5 gives 1;
     * onCreateViewHolder picks the layout from this value.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return 0;
        } else {
            return 1;
        }

    }


    /**
     * Ids are just positions, so an item's id changes when rows are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The first tap sets jumpPending and posts a task on a Handler bound to the calling thread's
     * Looper, to run after 150 ms. Taps that arrive in that window return at once. The task clears
     * the flag before it picks a target, so once it has run a new tap is accepted again. The last
     * thing the task does is finish the context as a Main2Activity.
     */
    public void fragmentJump(final MoreOfCategory movie) {

        Log.d("TAG", "fragmentJump: qwed");
        if (jumpPending) {
            return;
        }
        jumpPending = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpPending = false;
                // A rating of 0 picks the in-app route: Main2Activity receives the content id
                // under "key" and the link under "publishersURL". Any other rating, for example 4,
                // opens the link in a web view with JavaScript enabled, titled with the source
                // name.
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

            // Logs the call through the imported Logger, then starts the activity on the given
            // context; a null intent does nothing.
            public void safedk_Context_startActivity(Context context, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                context.startActivity(intent);
            }
        }, 150);

    }
}
