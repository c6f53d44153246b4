/*
 * Binds a list of Movie rows into RecyclerView holders, choosing one of five layouts from each
 * item's test condition and giving the final item its own layout. Ad rows take a MaxNativeAdView
 * from a second list at the same position and move it into the holder's frame. Tapping any news
 * row calls fragmentJump, which waits 150 ms and then opens Main2Activity or a FinestWebView page
 * depending on the item's rating, then asks the hosting MainActivity to show ads. Both lists are
 * read by the same adapter position, so any index carrying condition 57 must also exist in the ad
 * list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.news.fatafat.Main2Activity;
import com.news.fatafat.MainActivity;
import com.news.fatafat.R;
import com.news.fatafat.app.GlideApp;
import com.news.fatafat.model.Movie;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;
import com.safedk.android.utils.Logger;

import java.util.List;

public class CustomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context context;
    private Activity ac;
    /**
     * Position of the ad most recently attached by configureViewHolderAdsHolder, or -1 before any.
     * It is one value for the whole adapter, so only the latest ad bind is remembered across all
     * holders.
     */
    private int currentAdVisible = -1;
    private List<Movie> movieItems;
    /**
     * Indexed by the same positions as movieItems; a null entry hides that ad row instead of
     * showing an empty frame.
     */
    private List<MaxNativeAdView> movieListMopub;
    // Set while a tap's delayed jump is pending, so a second tap opens nothing more.
    private boolean jumpPending = false;

    /**
     * context is used only to start activities, activity for Glide loads and the web view, and ac
     * is cast to MainActivity for ads. Both lists are kept by reference, so later changes to them
     * show up here once the adapter is notified.
     */
    public CustomListAdapter(Context context, Activity activity, List<Movie> movieItems, List<MaxNativeAdView> movieListMopub) {
        this.ac = activity;
        this.context = context;
        this.activity = activity;
        this.movieItems = movieItems;
        this.movieListMopub = movieListMopub;
    }

    @Override
    public int getItemViewType(int position) {
        if (movieItems.get(position).getTestCondition() == 1) {
            return 6;
        }

        if (movieItems.get(position).getTestCondition() == 2) {
            return 5;
        }
        if (movieItems.get(position).getTestCondition() == 57) {
            return 57;
        }
        if (movieItems.size() - 1 == position) {
            return 3;
        }
        return 0;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view;
        MyViewHolder vh;
        // Every branch builds a MyViewHolder, so the casts in onBindViewHolder always hold. The
        // default branch is only reached by types getItemViewType never returns.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
                vh = new MyViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_last, parent, false);
                vh = new MyViewHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_three_ori, parent, false);
                vh = new MyViewHolder(view);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_three_images, parent, false);
                vh = new MyViewHolder(view);
                break;
            case 57:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_adholder_bigimage, parent, false);
                vh = new MyViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
                vh = new MyViewHolder(view);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 0, 3 and the default share one binder; they differ only in the inflated layout.
        switch (holder.getItemViewType()) {
            case 0:
                configureViewHolder1((MyViewHolder) holder, position);
                break;
            case 3:
                configureViewHolder1((MyViewHolder) holder, position);
                break;
            case 5:
                configureViewHolder5((MyViewHolder) holder, position);
                break;
            case 6:
                configureViewHolder6((MyViewHolder) holder, position);
                break;
            case 57:
                configureViewHolderAdsHolder((MyViewHolder) holder, position);
                break;
            default:
                configureViewHolder1((MyViewHolder) holder, position);
                break;
        }
    }

    /**
     * Shows or hides the row from the ad list entry at this position and moves that ad view into
     * the holder's frame.
     */
    private void configureViewHolderAdsHolder(MyViewHolder vh, int position) {
        FrameLayout adHolder = vh.ad_holder;
        MaxNativeAdView maxNativeAdView = movieListMopub.get(position);
        if (maxNativeAdView == null) {
            vh.layout_to_hide.setVisibility(View.GONE);
        } else {
            vh.layout_to_hide.setVisibility(View.VISIBLE);
            // Skips rebinding when this holder already shows the position's ad, so the ad view is
            // not detached and reattached on every bind.
            if (currentAdVisible == position && maxNativeAdView.getParent() == adHolder) {
                return;
            }
            // A view can have only one parent, and adding one that is still attached elsewhere
            // throws, so the ad is first pulled out of whichever recycled holder held it.
            if (maxNativeAdView.getParent() != null) {
                ((ViewGroup) maxNativeAdView.getParent()).removeView(maxNativeAdView);
            }

            // Clears any ad a recycled holder showed for an earlier position before adding this
            // one.
            adHolder.removeAllViews();
            adHolder.addView(maxNativeAdView);
            currentAdVisible = position;
        }
    }

    /**
     * Needs the genre list to hold at least three URLs: indexes 0, 1 and 2 go to thumbNail,
     * imageView8 and imageView7, and the news URL goes to newsNail. Images load only while
     * activity is set, but the texts are always filled.
     */
    private void configureViewHolder5(MyViewHolder vh, int position) {
        final Movie movie = movieItems.get(position);
        vh.title.setText(Html.fromHtml(movie.getTitle()));
        // The same rating value later decides where a tap leads in fragmentJump, such as 0 or 991.
        vh.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {
            GlideApp
                    .with(activity)
                    .load(Uri.parse(movie.getGenre().get(0)))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh.thumbNail);
            GlideApp
                    .with(activity)
                    .load(Uri.parse(movie.getGenre().get(1)))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh.imageView8);
            GlideApp
                    .with(activity)
                    .load(Uri.parse(movie.getGenre().get(2)))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh.imageView7);
            GlideApp
                    .with(activity)
                    .load(Uri.parse(movie.getnewsUrl()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh.newsNail);
        }
        // String.valueOf turns a null detail into the text "null" before HTML parsing, so the call
        // does not fail on a missing value.
        vh.detailNews.setText(Html.fromHtml(String.valueOf(movie.getDetailNews())));
        vh.newsName.setText(String.valueOf(movie.getnewsName()));
        vh.newsTime.setText(String.valueOf(movie.getnewsTime()));

        // The listener is replaced on every bind so a recycled holder opens the movie now shown,
        // not the one it held before.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });
    }

    /**
     * Binds the same fields as configureViewHolder1 into the three-image layout; only the
     * thumbnail and news URLs are loaded, so the extra image views keep whatever they held.
     */
    private void configureViewHolder6(MyViewHolder vh, int position) {
        final Movie movie = movieItems.get(position);
        vh.title.setText(Html.fromHtml(movie.getTitle()));
        vh.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {
            GlideApp
                    .with(activity)
                    .load(Uri.parse(movie.getThumbnailUrl()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh.thumbNail);
            GlideApp
                    .with(activity)
                    .load(Uri.parse(movie.getnewsUrl()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh.newsNail);
        }
        vh.detailNews.setText(Html.fromHtml(String.valueOf(movie.getDetailNews())));
        vh.newsName.setText(String.valueOf(movie.getnewsName()));
        vh.newsTime.setText(String.valueOf(movie.getnewsTime()));

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });
    }

    /**
     * Shared binder for types 0 and 3 and for any unknown type: title, rating, thumbnail, news
     * logo, detail, source name and time, plus the tap handler.
     */
    private void configureViewHolder1(MyViewHolder vh, int position) {
        final Movie movie = movieItems.get(position);
        vh.title.setText(Html.fromHtml(movie.getTitle()));
        vh.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {
            GlideApp
                    .with(activity)
                    .load(Uri.parse(movie.getThumbnailUrl()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh.thumbNail);
            GlideApp
                    .with(activity)
                    .load(Uri.parse(movie.getnewsUrl()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh.newsNail);
        }
        vh.detailNews.setText(Html.fromHtml(String.valueOf(movie.getDetailNews())));
        vh.newsName.setText(String.valueOf(movie.getnewsName()));
        vh.newsTime.setText(String.valueOf(movie.getnewsTime()));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A tap sets jumpPending and posts the work to a Handler on the calling thread's looper 150 ms
     * later. Taps made while the post is waiting return at once, so a double tap opens one page,
     * while a tap after the delay opens another. Rating 0 starts Main2Activity with the content id
     * under "key" and the link under "publishersURL"; rating 991 shows the link in FinestWebView
     * with extra arguments null and "991"; any other rating shows the link alone.
     */
    public void fragmentJump(final Movie movie) {
        Log.d("TAG", "fragmentJump: qwed");
        if (jumpPending) {
            return;
        }
        jumpPending = true;
        new Handler().postDelayed(() -> {
            // Cleared first, before any branch runs, so the next tap is accepted even if opening
            // this page throws.
            jumpPending = false;
            if (movie.getRating() == 0) {
                String cid = movie.getcontentId();
                Intent intent = new Intent(activity, Main2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key", cid);
                bundle.putString("publishersURL", movie.getnewsLink());
                intent.putExtras(bundle);
                safedk_Context_startActivity(context, intent);
            } else if (movie.getRating() == 991) {
                String laink = movie.getnewsLink();
                String topic = movie.getnewsName();
                new FinestWebView.Builder(activity)
                        .titleDefault(topic)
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
                        .show(laink, null, "991");
            } else {
                String laink = movie.getnewsLink();
                String topic = movie.getnewsName();
                new FinestWebView.Builder(activity)
                        .titleDefault(topic)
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
                        .show(laink);
            }
            // Runs after every branch. If ac is not a MainActivity, the cast throws and the
            // exception is dropped, so the page opened above stays open.
            try {
                ((MainActivity) ac).showAds();
            } catch (Exception ignored) {
            }
        }, 150);
    }

    /**
     * Wrapper that logs the call and does nothing for a null intent; context must not be null.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        // Logs the call every time, including when the intent is null and nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Looks up every id in every layout, so views that a layout lacks stay null; each binder must
     * touch only the views its layout has. genre is looked up but no shown binder writes to it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, genre, rating, detailNews, newsName, newsTime;
        public ImageView thumbNail, imageView8, imageView7, newsNail;
        public FrameLayout ad_holder;
        public LinearLayout layout_to_hide;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            layout_to_hide = view.findViewById(R.id.layout_to_hide);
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


}
