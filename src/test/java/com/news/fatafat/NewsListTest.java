/*
 * Tests the news tab, Fragment1 in MainActivity's second tab, against news/0.json. It covers
 * paging of ten rows and then the rest, and a refresh whose blocks are replaced when the server's
 * answer follows the cached one. It also covers a refresh that fails with the server down, ads
 * shown only for pages fetched over the network, and taps routed by rating. openNewsTab must run
 * first, because title() and adSlots() use the activity and list it sets.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static com.news.fatafat.ReadMoreTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.tabs.TabLayout;
import com.news.fatafat.app.AppController;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The news list tab (Fragment1) of MainActivity: news.php of entity "0". */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    /** ReadMoreTest's rows prefix+from..prefix+to, rated 1 when odd; the first one with the extra keys. */
    static String rows(String prefix, int from, int to, String extra) {
        // Ratings alternate by i % 2, so odd ids are rated 1 and even ids 0. For example,
        // rows("n", 1, 2, "") gives n1 rated 1 and then n2 rated 0.
        StringBuilder json = new StringBuilder("[");
        for (int i = from; i <= to; i++) {
            String row = ReadMoreTest.row(prefix + i, i % 2);
            // The pattern }$ matches only the final brace of the row, so the extra keys go inside
            // the first object alone.
            json.append(i > from ? "," : "").append(i == from ? row.replaceFirst("}$", extra + "}") : row);
        }
        return json.append("]").toString();
    }

    private MainActivity activity;
    private RecyclerView list;

    /**
     * Selecting tab 1 and idling the looper commits the fragment transaction before the list is
     * looked up inside fragContainer.
     */
    private void openNewsTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.fragContainer).findViewById(R.id.list1);
    }

    /**
     * The list scrolls and idles first, because findViewHolderForAdapterPosition returns null for
     * a row that is not laid out.
     */
    private String title(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void showsEntityZeroAndLoadsPageTwoOnScrolling() throws Exception {
        servers.put("news/0.json", rows("n", 1, 15, ""));
        openNewsTab();
        // Page one shows ten of the fifteen rows, and scrolling to the end brings the other five.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Tn1", title(0));

        list.scrollBy(0, 10_000);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("Tn15", title(14));
        // The second page's request is found by its query text among the server's recorded
        // requests.
        assertTrue(servers.server.requests.stream().anyMatch(r -> r.contains("entityid=0&version=2")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.floating_action_button).getVisibility());
    }

    @Test
    public void aBlockAnsweredFromTheCacheThenByTheServerIsReplacedInPlace() throws Exception {
        servers.put("news/0.json", rows("old", 1, 15, ""));
        openNewsTab();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 10_000);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);

        // Both pages are now cached, and the server's change; the floating button refreshes from the top
        String renewed = rows("re", 1, 10, "");
        // Drops the closing bracket of the first array and the opening bracket of the second to
        // join them into one fifteen-row array: re1 to re10, then new11 to new15.
        servers.put("news/0.json", renewed.substring(0, renewed.length() - 1) + "," + rows("new", 11, 15, "").substring(1));
        activity.findViewById(R.id.floating_action_button).performClick();
        // The refresh must end with the server's page one in place, titled Tre1, and one ad slot
        // per row.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && "Tre1".equals(title(0)));
        assertEquals(10, adSlots());
        list.scrollBy(0, 10_000);
        // The page-two query is counted twice, once from the first scroll and once now. Its cached
        // block must then be replaced in place by new11 to new15, keeping fifteen rows and fifteen
        // slots rather than appending.
        waitUntil(() -> servers.server.requests.stream().filter(r -> r.contains("entityid=0&version=2")).count() == 2
                && "Tnew15".equals(title(14)));
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("Tnew11", title(10));
        assertEquals(15, adSlots());
    }

    /** Fragment1's ad slots: one a row. */
    private int adSlots() throws Exception {
        // Reads Fragment1's private list by reflection. Its size is expected to follow the number
        // of rows.
        Field slots = Fragment1.class.getDeclaredField("movieListMopub");
        slots.setAccessible(true);
        return ((List<?>) slots.get(activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer))).size();
    }

    @Test
    public void aRefreshFailingOverAFullListStopsItsSpinnerAndPagingGoesOn() throws Exception {
        servers.put("news/0.json", rows("n", 1, 15, ""));
        openNewsTab();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // a day later (the cached answers expired), offline, the floating button refreshes
        AppController.getInstance().getRequestQueue().getCache().clear();
        servers.down();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        activity.findViewById(R.id.floating_action_button).performClick();
        // The refresh fails, yet its spinner must stop and the ten rows shown must stay.
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(10, list.getAdapter().getItemCount());

        servers.up();
        list.scrollBy(0, 10_000);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
    }

    @Test
    public void anAdRowGetsAnAdOnlyWhenItsPageCameFromTheNetwork() throws Exception {
        // The extra key goes on n1, the row checked for an ad.
        servers.put("news/0.json", rows("n", 1, 10, ",\"test_condition\":57"));
        openNewsTab();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        waitUntil(() -> adShownInRow0());

        // Again from the cache alone: the row keeps no ad
        servers.down();
        ((Fragment1) activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer)).pullToRefreshFloatingButton();
        // Idles three seconds of main-looper time, so work posted with a delay has run before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> !adShownInRow0());
    }

    private boolean adShownInRow0() {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ViewGroup holder = row.findViewById(R.id.ad_holder);
        // An ad counts as shown only when the row's layout_to_hide is visible and ad_holder holds
        // exactly one MaxNativeAdView.
        return row.findViewById(R.id.layout_to_hide).getVisibility() == View.VISIBLE
                && holder.getChildCount() == 1 && holder.getChildAt(0) instanceof MaxNativeAdView;
    }

    @Test
    public void aTappedRowOpensTheDetailOrTheBrowserByItsRating() throws Exception {
        servers.put("news/0.json", rows("n", 1, 2, ""));
        openNewsTab();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // n1, rated 1, opens its link in the browser, and n2, rated 0, opens the detail screen.
        // The 200 ms idle lets a tap that is handled after a delay start its screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent browser = next(FinestWebViewActivity.class);
        assertEquals("https://pub.example/n1", browser.getStringExtra("url"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent detail = next(Main2Activity.class);
        assertEquals("n2", detail.getStringExtra("key"));
        assertEquals("https://pub.example/n2", detail.getStringExtra("publishersURL"));
    }
}
