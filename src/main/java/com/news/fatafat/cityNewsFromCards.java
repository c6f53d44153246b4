/*
 * Reuses readMore's whole paged list and overrides only the tap handler, which readMore.onCreate
 * installs through itemClickListener. The routing is the reverse of readMore's: a rated row opens
 * newsLink in a web view, an unrated row opens Main2Activity with its content id and link, and
 * lanSettings is not consulted.
 */
package com.news.fatafat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;
import com.safedk.android.utils.Logger;

/**
 * A city's news, opened from a card: readMore's screen, whose rated items open their link in a web view.
 */
public class cityNewsFromCards extends readMore {

    @Override
    AdapterView.OnItemClickListener itemClickListener() {
        // i comes straight from the ListView; the footer was added as not selectable, so taps only
        // reach positions inside movieList.
        return (adapterView, view, i, l) -> {
            // Items with a non-zero rating open the publisher's page in a web view; others open in Main2Activity
            if (movieList.get(i).getRating() != 0.0) {
                String paraID = movieList.get(i).getnewsLink();
                String title = movieList.get(i).getnewsName();
                // Built from the application context and styled with the app's colours and open
                // and close animations; paraID here holds the link, not an id.
                new FinestWebView.Builder(getApplicationContext()).titleDefault(title).toolbarScrollFlags(0).webViewJavaScriptEnabled(true).statusBarColorRes(R.color.colorPrimaryDark).toolbarColorRes(R.color.colorPrimary).titleColorRes(R.color.finestWhite).urlColorRes(R.color.white_smoke).iconDefaultColorRes(R.color.finestWhite).progressBarColorRes(R.color.colorAccent).progressBarHeight(12).showSwipeRefreshLayout(false).dividerHeight(0).gradientDivider(false).setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit, R.anim.activity_close_enter, R.anim.activity_close_exit).show(paraID);
                return;
            }
            String paraID2 = movieList.get(i).getcontentId();
            Intent objIntent = new Intent(getApplicationContext(), Main2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key", paraID2);
            bundle.putString("publishersURL", movieList.get(i).getnewsLink());
            objIntent.putExtras(bundle);
            safedk_cityNewsFromCards_startActivity(this, objIntent);
        };
    }

    /**
     * Logs a fixed line, returns on a null intent, and otherwise starts the activity from the
     * given one.
     */
    public static void safedk_cityNewsFromCards_startActivity(cityNewsFromCards activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/news/fatafat/cityNewsFromCards;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
