/*
 * Shows each viralCell as a card with a name, a background colour and two remote images, and turns
 * a tap on a card into navigation. The RecyclerView calls onCreateViewHolder to inflate a card and
 * onBindViewHolder to fill it in and attach a click listener. After 400 ms, the item's open type
 * string picks one of seven open methods. Each open method logs a "ViralTab" Mixpanel event
 * through logCustomEvent, then starts an intent through safedk_Context_startActivity or shows a
 * FinestWebView page. The activity, context and Mixpanel instance are set once in the constructor
 * and shared by every bind.
 */
package com.news.fatafat.adater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.news.fatafat.Main2Activity;
import com.news.fatafat.R;
import com.news.fatafat.SocialActivity;
import com.news.fatafat.TVActivity;
import com.news.fatafat.WebviewActivity;
import com.news.fatafat.app.GlideApp;
import com.news.fatafat.model.viralCell;
import com.news.fatafat.readMore;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class ViralAdapterBottom extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<viralCell> data;
    /**
     * Copied from data.size() in the constructor and never updated, so getItemCount reports the
     * list's size at construction time.
     */
    private int datasetSize;
    private Context context;
    /**
     * Used for Glide loads, intent targets and the FinestWebView builder; when null,
     * onBindViewHolder skips both image loads.
     */
    private Activity activity;
MixpanelAPI mixpanel;
    /**
     * Every position returns type 0, so all items share the grid_bottom_item_layout card.
     */
    @Override
    public int getItemViewType(int position) { return 0; }
    public ViralAdapterBottom(Context context, Activity activity, ArrayList<viralCell> data){
        // Mixpanel instance bound to the activity; logCustomEvent sends every tap event through
        // it.
        mixpanel=MixpanelAPI.getInstance(activity,"YOUR_MIXPANEL_TOKEN");
        this.context = context;
        this.data = data;
        this.activity = activity;
        datasetSize = data.size();
    }
    @Override
    public int getItemCount() { return datasetSize; }
    /**
     * Caches the card's child views once per inflated card so binding does not repeat findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView text;
        public ImageView cardBgi;
        public ImageView cardBgtrending;
        public View cardBg;

        public ViewHolder (CardView v) {
            super(v);
            cardView = v;
            text = v.findViewById(R.id.text);
            cardBg = v.findViewById(R.id.cardBg);
            cardBgi = v.findViewById(R.id.cardBgi);
            cardBgtrending= v.findViewById(R.id.cardBgtrending);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a CardView or the cast throws; attachToRoot is false because
        // the RecyclerView adds the view itself.
        CardView cv = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_bottom_item_layout, parent, false);
        return new ViewHolder(cv);
    }
    @Override
    public void onBindViewHolder (final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final viralCell movie = data.get(position);

        // set title
        viewHolder.text.setText(movie.getName());
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, so getBgc
        // must return a form such as "#FF5722".
        viewHolder.cardBg.setBackgroundColor(Color.parseColor(movie.getBgc()));
        if (activity!=null) {
            // Loads the main image at its original size as ARGB_8888, with no animation or
            // transformation, and caches the decoded resource on disk. The errorsmile drawable is
            // shown if the load fails.
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getBgi()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .error(R.drawable.errorsmile)
                    .into(viewHolder.cardBgi);

            // The trending overlay image uses the same options but sets no error drawable.
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getbgtrending()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(viewHolder.cardBgtrending);
        }

        // The lambda captures this bind's item, so binding the holder again replaces the listener
        // with one for the new item.
        viewHolder.itemView.setOnClickListener(view -> {
            // Handler() takes the current thread's looper, which is the UI thread where clicks
            // arrive, so navigation runs there after 400 ms.
            new Handler().postDelayed(() -> {

                // Open types "1" to "7" each map to one open method, and any other value does
                // nothing. A null open type throws NullPointerException at this equals call.
                if (movie.getOpenType().equals("1")) {
                    openSectionActivity(movie);
                } else if (movie.getOpenType().equals("2")) {

                    openWebActivity(movie);
                }else if (movie.getOpenType().equals("3")) {

                    openContentActivity(movie);
                } else if (movie.getOpenType().equals("4")) {
                    openExternalBrowser(movie);

                } else if (movie.getOpenType().equals("5")) {
                    openTVNews(movie);
                } else if (movie.getOpenType().equals("6")) {
                    openSocialCat(movie);
                } else if (movie.getOpenType().equals("7")) {
                    openWebviewApp(movie);
                }
            }, 400);
        });
    }

    /**
     * Passes the entity id as "key" and the web view URL as "publishersURL" to Main2Activity, and
     * logs both values.
     */
    public void openContentActivity(viralCell movies){
        String key=movies.getEntityId();
        logCustomEvent(key,"","","",movies.getWebviewUrl());

        Intent i = new Intent(activity, Main2Activity.class);
        Bundle b = new Bundle();
        b.putString("key", key);
        b.putString("publishersURL", movies.getWebviewUrl());
        i.putExtras(b);
        safedk_Context_startActivity(context, i);
    }


    public void openSectionActivity(viralCell movies) {
        logCustomEvent(movies.getEntityId(),"",movies.getTitle(),"","");


        // The intent is built with the application context, but it is still started through the
        // adapter's context.
        Intent i = new Intent(activity.getApplicationContext(), readMore.class);
        Bundle b = new Bundle();
        b.putString("key", movies.getEntityId()); //Your id
        b.putString("Title", movies.getTitle());
        i.putExtras(b); //Put your id to your next Intent
        safedk_Context_startActivity(context, i);
    }

    public void openSocialCat(viralCell movies){
        Log.d("TAG", "fragmentJump: qwed");
        // The category goes into the event's "key" and the item name into its "name" field, the
        // same pair that is put in the extras.
        logCustomEvent(movies.getCat(),"","",movies.getName(),"");
        Intent i = new Intent(activity, SocialActivity.class);
        Bundle b = new Bundle();
        b.putString("key", movies.getCat()); //Your id
        b.putString("name", movies.getName());
        i.putExtras(b); //Put your id to your next Intent
        safedk_Context_startActivity(context, i);
    }
    /**
     * Sends only the entity id to TVActivity under "key".
     */
    public void openTVNews(viralCell movies){
        logCustomEvent(movies.getEntityId(),"","","","");
        Intent i = new Intent(activity, TVActivity.class);
        Bundle b = new Bundle();
        b.putString("key", movies.getEntityId());
        i.putExtras(b); //Put your id to your next Intent
        safedk_Context_startActivity(context, i);
    }

    public void openExternalBrowser(viralCell movies){
        logCustomEvent("","","","",movies.getWebviewUrl());
        // ACTION_VIEW lets the system choose an app for the URL; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(movies.getWebviewUrl()));
        safedk_Context_startActivity(context, intent);
    }


    /**
     * Hands the URL to WebviewActivity under "key" instead of opening it in FinestWebView.
     */
    public void openWebviewApp(viralCell movies){
        logCustomEvent("","","","",movies.getWebviewUrl());
        Intent i = new Intent(activity, WebviewActivity.class);
        Bundle b = new Bundle();
        b.putString("key", movies.getWebviewUrl());
        i.putExtras(b);
        safedk_Context_startActivity(context, i);
    }


    public void openWebActivity(viralCell movies){
        logCustomEvent("","","","",movies.getWebviewUrl());
        String url = movies.getWebviewUrl();
        // Opens the URL in an in-app FinestWebView with JavaScript enabled, app theme colours, a
        // 12-pixel progress bar, no swipe refresh and custom enter and exit animations.
        new FinestWebView.Builder(activity)
                .titleDefault("Fatafat Samachar")
                .toolbarScrollFlags(0)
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
                .setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit, R.anim.activity_close_enter, R.anim.activity_close_exit)
                .show(url);
    }

    /**
     * The arguments map by position to "key", "publishersURL", "title", "name" and "url", and
     * callers pass "" for fields they lack. Any exception is swallowed, so a failed event never
     * stops the navigation that follows.
     */
    private void logCustomEvent(String key, String publisherurl,String title ,String Category,String webviewurl) {
        try {
            JSONObject props = new JSONObject();
            props.put("key", key);
            props.put("publishersURL", publisherurl);
            props.put("title", title);
            props.put("name", Category);
            props.put("url", webviewurl);

            mixpanel.track("ViralTab",props);
        } catch (Exception e) {
        }
    }
    public static void safedk_Context_startActivity(Context context, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            // A null intent returns before startActivity is called; the log line above is written
            // in every case.
            if (intent == null) { return; }
            context.startActivity(intent);
        
    
}
}
