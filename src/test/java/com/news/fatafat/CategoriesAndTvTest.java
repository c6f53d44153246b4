/*
 * Drives the categories tab (index 2) and live TV tab (index 3) against the test server. It covers
 * the grid built from served JSON, what a tapped cell starts, and the retry panel shown while
 * nothing has loaded. It also checks that retries stop once the user moves to another tab. Each
 * test opens a fresh activity through openTab and waits on view visibility or adapter state before
 * asserting.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static com.news.fatafat.ReadMoreTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The categories (FragmentCategory) and live TV (FragmentTV) tabs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesAndTvTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    private MainActivity activity;

    /**
     * Selecting the tab and draining the main looper lets the fragment transaction run before the
     * container is searched for the tab's views.
     */
    private View openTab(int tab) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.fragContainer);
    }

    /**
     * JSON for one category cell; name feeds entityid (e-name), title and webviewurl, so a tap's
     * result can be traced to its cell, and openType chooses what the tap opens.
     */
    private static String cell(String name, String openType) {
        return "{\"name\":\"" + name + "\",\"bgc\":\"#3949AB\",\"bgi\":\"https://cdn.example/b.png\",\"cat\":\"c\","
                + "\"bgtrending\":\"https://cdn.example/t.png\",\"opentype\":\"" + openType + "\",\"entityid\":\"e-" + name
                + "\",\"title\":\"T " + name + "\",\"webviewurl\":\"https://web.example/" + name + "\"}";
    }

    @Test
    public void theFirstCategoryIsAGridWhoseTappedCellOpensWhatItsOpenTypeNames() throws Exception {
        // The first category lacks viral_type, so it is dropped and the second one is shown
        servers.put("trending.json", "[{\"viral_grid\":2,\"viral_array\":[" + cell("dropped", "1") + "]},"
                + "{\"viral_type\":1,\"viral_grid\":3,\"viral_first\":2,\"viral_array\":["
                + cell("a", "1") + "," + cell("b", "2") + "," + cell("c", "3") + "," + cell("d", "4") + "]}]");
        View tab = openTab(2);
        waitUntil(() -> tab.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        RecyclerView parent = tab.findViewById(R.id.viral_wrapper);
        // The shown category's grid is the outer list's item at position 2, and that item view is
        // itself a RecyclerView.
        RecyclerView grid = (RecyclerView) parent.findViewHolderForAdapterPosition(2).itemView;
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // viral_grid 3 becomes the span count and viral_first 2 the span of the first cell, so
        // cell a takes two of the three columns.
        assertEquals(3, layout.getSpanCount());
        assertEquals(2, layout.getSpanSizeLookup().getSpanSize(0));
        // Four cells, a to d, from the kept category's viral_array; the dropped category's cell is
        // not among them.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("a", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text)).getText());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Cell a has opentype 1, which opens readMore with the cell's entityid e-a as key.
        Intent section = next(readMore.class);
        assertEquals("e-a", section.getStringExtra("key"));
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Cell d, opentype 4, starts a view intent for its webviewurl instead.
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("https://web.example/d", external.getDataString());
    }

    @Test
    public void theCategoriesRetryWhileNothingHasLoaded() throws Exception {
        // No trending.json has been served yet, so the first load fails and the retry panel
        // appears.
        View tab = openTab(2);
        waitUntil(() -> tab.findViewById(R.id.retryLayout).getVisibility() == View.VISIBLE);
        servers.put("trending.json", "[{\"viral_type\":1,\"viral_array\":[" + cell("a", "1") + "]}]");
        // The retry button loads again, and the new content replaces the panel.
        tab.findViewById(R.id.retryButton).performClick();
        waitUntil(() -> tab.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.retryLayout).getVisibility());
    }

    private static String channel(String name) {
        return "{\"name\":\"" + name + "\",\"bgc\":\"#00897B\",\"bgi\":\"https://cdn.example/b.png\",\"cat\":\"https://cdn.example/"
                + name + ".m3u8\",\"logo\":\"https://cdn.example/l.png\",\"tv_grid\":2}";
    }

    @Test
    public void liveTvIsAGridOfChannelsThatOpenTheirStream() throws Exception {
        // The third channel has no stream URL (cat), and the expected count of 2 below shows it is
        // left out of the grid.
        servers.put("tv.json", "[" + channel("one") + "," + channel("two") + ",{\"name\":\"no stream\"}]");
        View tab = openTab(3);
        waitUntil(() -> tab.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        RecyclerView grid = tab.findViewById(R.id.recycler_grid);
        // tv_grid 2 from the channels becomes the grid's span count.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent tv = next(TVActivity.class);
        // The second channel's cat, its stream URL, reaches TVActivity as key.
        assertEquals("https://cdn.example/two.m3u8", tv.getStringExtra("key"));
    }

    @Test
    public void liveTvRetriesWhileNothingHasLoaded() throws Exception {
        View tab = openTab(3);
        waitUntil(() -> tab.findViewById(R.id.retryLayout).getVisibility() == View.VISIBLE);
        servers.put("tv.json", "[" + channel("one") + "]");
        // No button is pressed here: advancing the looper two seconds lets a scheduled retry fetch
        // the now-served tv.json.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> tab.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingTheCategoriesOrLiveTvEndsTheirRetries() throws Exception {
        // With the server down, both tabs end on their retry panels, so each has a retry pending
        // when it is left.
        servers.down();
        View categories = openTab(2);
        waitUntil(() -> categories.findViewById(R.id.retryLayout).getVisibility() == View.VISIBLE);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        View tv = activity.findViewById(R.id.fragContainer);
        waitUntil(() -> tv.findViewById(R.id.retryLayout).getVisibility() == View.VISIBLE);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // The server returns only after the home tab is chosen, so any retry still scheduled would
        // now reach it and be counted.
        servers.up();
        // Matching trending or tv.php counts the requests of both tabs' feeds.
        long requests = servers.server.requests.stream().filter(r -> r.contains("trending") || r.contains("tv.php")).count();
        // Three seconds of looper time outlasts the two-second retry seen above, and 300 ms of
        // wall time lets a request already under way reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(requests, servers.server.requests.stream().filter(r -> r.contains("trending") || r.contains("tv.php")).count());
    }
}
