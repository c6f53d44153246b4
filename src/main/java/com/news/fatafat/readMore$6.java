package com.news.fatafat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.news.fatafat.model.Movie;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;
import com.safedk.android.utils.Logger;

class readMore$6 implements AdapterView.OnItemClickListener {
    final readMore this$0;

    readMore$6(readMore this$0) {
        this.this$0 = this$0;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Unrated items, or any item while lanSettings is below the threshold, open in Main2Activity
        if (((Movie) this.this$0.movieList.get(i)).getRating() == 0.0 || this.this$0.lanSettings < 1461384144340L) {
            String paraID = ((Movie) this.this$0.movieList.get(i)).getcontentId();
            Intent objIntent = new Intent(this.this$0.getApplicationContext(), Main2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key", paraID);
            bundle.putString("publishersURL", ((Movie) this.this$0.movieList.get(i)).getnewsLink());
            objIntent.putExtras(bundle);
            safedk_readMore_startActivity_e9ef6b1d6e720b9f689a1bd8183cdd8d(this.this$0, objIntent);
            return;
        }
        // Rated items open their news link in a FinestWebView titled with the news name, with
        // JavaScript enabled.
        String paraID2 = ((Movie) this.this$0.movieList.get(i)).getnewsLink();
        String title = ((Movie) this.this$0.movieList.get(i)).getnewsName();
        new FinestWebView.Builder(this.this$0.getApplicationContext()).titleDefault(title).toolbarScrollFlags(0).webViewJavaScriptEnabled(true).statusBarColorRes(R.color.colorPrimaryDark).toolbarColorRes(R.color.colorPrimary).titleColorRes(R.color.finestWhite).urlColorRes(R.color.white_smoke).iconDefaultColorRes(R.color.finestWhite).progressBarColorRes(R.color.colorAccent).progressBarHeight(12).showSwipeRefreshLayout(false).dividerHeight(0).gradientDivider(false).setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit, R.anim.activity_close_enter, R.anim.activity_close_exit).show(paraID2);
    }

    /**
     * Logs the call, then starts the activity; a null intent is ignored.
     */
    public static void safedk_readMore_startActivity_e9ef6b1d6e720b9f689a1bd8183cdd8d(readMore activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/news/fatafat/readMore;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
