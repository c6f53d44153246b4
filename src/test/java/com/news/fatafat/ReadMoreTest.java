/*
 * Tests the section list readMore and cityNewsFromCards, two ListView screens fed from
 * news/<key>.json. It also holds helpers the other screen tests share: row() builds one news
 * object, start() launches a screen with string extras, and next() checks and returns the next
 * started intent. The readMore tests cover paging with a footer loader until an empty page, swipe
 * refresh back to page one, and the offline panel with its retry. They also cover how a tap picks
 * the detail screen or the browser by rating and by the RateThisApp install date.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.news.fatafat.model.Movie;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReadMoreTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();
    /**
     * Request path of a readMore page for entity 7; the page number goes on the end, as in PAGE +
     * 3.
     */
    private static final String PAGE = "/v21/news.php?dynamic_image=1&entityid=7&version=";

    /** A news row with every key the list handlers read. */
    static String row(String id, double rating) {
        // Each row links to pub.example/<id> and carries its id as content_id, which the tap tests
        // read back from the started intents.
        return "{\"title\":\"T" + id + "\",\"image\":\"https://cdn.example/" + id + ".png\",\"icon\":\"https://cdn.example/i.png\","
                + "\"rating\":" + rating + ",\"releaseYear\":2020,\"desc\":\"D" + id + "\",\"name\":\"N" + id + "\",\"time\":\"1h\","
                + "\"link\":\"https://pub.example/" + id + "\",\"content_id\":\"" + id + "\",\"genre\":[\"g\"]}";
    }

    /**
     * Builds rows prefix0 to prefix(n-1), all rated 0. For example, rows("a", 12) gives a0 to a11.
     */
    private static String rows(String prefix, int n) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            json.append(i == 0 ? "" : ",").append(row(prefix + i, 0));
        }
        return json.append("]").toString();
    }

    /** Starts the screen as the app does, in touch mode as under a finger (no selection moves the list). */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        // Set on the instrumentation before the activity is built, so the window starts in touch
        // mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as key, value pairs, so the number of arguments must be even.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen started, checked to be the given one; its extras. */
    static Intent next(Class<?> screen) {
        // Reads from the application's shadow, so a screen started by any activity is found. It
        // expects that one was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Scrolls as a finger does, a screen at a time. */
    private static void scrollToTheEnd(ListView list) {
        // Ten scrolls, each by the list's own visible height.
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(list.getHeight());
        }
    }

    /** The title the row at this position shows. */
    private static String title(ListView list, int position) {
        // A ListView has children for visible rows only, so the position is shifted by the first
        // visible one, and the row must be on screen.
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void showsASectionPageByPageAndRefreshesFromPageOne() throws Exception {
        servers.put("news/7.json", rows("a", 12));
        readMore screen = start(readMore.class, "key", "7", "Title", "Sport");
        ListView list = screen.findViewById(R.id.newsListView);
        View footerLoader = screen.findViewById(R.id.progressListview);
        // getCount includes the footer. Page one's ten rows plus the footer make 11, and after
        // page two, twelve rows plus the footer make 13.
        waitUntil(() -> list.getCount() == 11 && list.getChildCount() > 0);
        assertEquals("Ta0", title(list, 0));
        assertEquals(View.GONE, screen.findViewById(R.id.pbHeaderProgress).getVisibility());
        assertEquals("Sport", screen.getSupportActionBar().getTitle());
        assertEquals(View.GONE, footerLoader.getVisibility());

        // scrolled to the end, page 2 loads below, the footer's loader showing meanwhile
        scrollToTheEnd(list);
        // Checked right after the scroll with no looper run, so the loader must show as soon as
        // the scroll asks for the page.
        assertEquals(View.VISIBLE, footerLoader.getVisibility());
        waitUntil(() -> list.getCount() == 13 && footerLoader.getVisibility() == View.GONE);
        scrollToTheEnd(list);
        assertEquals("Ta11", title(list, 11));
        // page 3 is empty: the paging ends
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(servers.server.requests.contains(PAGE + 3));
        assertFalse(servers.server.requests.contains(PAGE + 4));
        assertEquals(View.GONE, footerLoader.getVisibility());

        servers.put("news/7.json", rows("b", 3));
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeContainer);
        // a swipe: the listener the screen gave the layout (a drag's spinner animation doesn't run here)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> list.getCount() == 4 && !swipe.isRefreshing());
        assertEquals("Tb0", ((Movie) list.getItemAtPosition(0)).getTitle());
        // Page one was asked for twice, at the start and on the refresh, and the list now holds b0
        // to b2 plus the footer.
        assertEquals(2, servers.server.requests.stream().filter((PAGE + 1)::equals).count());
    }

    @Test
    public void showsTheOfflinePanelWhenTheServerIsDownAndItsRetryLoads() throws Exception {
        servers.down();
        readMore screen = start(readMore.class, "key", "7", "Title", "Sport");
        View offline = screen.findViewById(R.id.retryLayout), progress = screen.findViewById(R.id.pbHeaderProgress);
        waitUntil(() -> offline.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.getVisibility());

        servers.put("news/7.json", rows("a", 1));
        servers.up();
        screen.findViewById(R.id.retryButton).performClick();
        // The retry swaps the offline panel for the header progress at once, before any answer.
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        ListView list = screen.findViewById(R.id.newsListView);
        // One row plus the footer makes two items and two child views.
        waitUntil(() -> list.getCount() == 2 && list.getChildCount() == 2);
        assertEquals("Ta0", title(list, 0));
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void aTappedRowOpensTheDetailOrARatedOneTheBrowserOnceTheInstallDateIsRecent() throws Exception {
        servers.put("news/7.json", "[" + row("c0", 0) + "," + row("c1", 4.5) + "]");
        SharedPreferences rateThisApp = RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", 0);
        // With this install date a rated row opens in the browser. With the older date set below,
        // the same row opens the detail screen.
        rateThisApp.edit().putLong("rta_install_date", 1500000000000L).commit();
        readMore screen = start(readMore.class, "key", "7", "Title", "Sport");
        ListView list = screen.findViewById(R.id.newsListView);
        waitUntil(() -> list.getCount() == 3);

        // a tap on the footer (the page loader) chooses no row
        scrollToTheEnd(list);
        waitUntil(() -> list.getLastVisiblePosition() == 2);
        // The footer is item 2, after c0 and c1, and the tap lands at its vertical middle.
        View footer = list.getChildAt(2 - list.getFirstVisiblePosition());
        float y = footer.getTop() + footer.getHeight() / 2f;
        // A down and an up at the same point make a tap through the list's own touch handling,
        // unlike performItemClick.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // performItemClick(view, position, id) skips touch handling, and position 0 is c0, rated
        // 0.
        list.performItemClick(null, 0, 0);
        Intent detail = next(Main2Activity.class);
        assertEquals("c0", detail.getStringExtra("key"));
        assertEquals("https://pub.example/c0", detail.getStringExtra("publishersURL"));
        list.performItemClick(null, 1, 1);
        assertEquals("https://pub.example/c1", next(FinestWebViewActivity.class).getStringExtra("url"));

        // an install date before the rule's threshold opens even a rated row in the detail screen
        rateThisApp.edit().putLong("rta_install_date", 1400000000000L).commit();
        // A new screen is started so the changed date is read; the first screen is left open.
        readMore older = start(readMore.class, "key", "7", "Title", "Sport");
        ListView olderList = older.findViewById(R.id.newsListView);
        waitUntil(() -> olderList.getCount() == 3);
        olderList.performItemClick(null, 1, 1);
        assertEquals("c1", next(Main2Activity.class).getStringExtra("key"));
    }

    @Test
    public void cityNewsShowsItsRowsAndATappedRatedOneOpensTheBrowser() throws Exception {
        servers.put("news/3.json", "[" + row("c0", 0) + "," + row("c1", 4.5) + "]");
        cityNewsFromCards screen = start(cityNewsFromCards.class, "key", "3", "Title", "Jaipur");
        ListView list = screen.findViewById(R.id.newsListView);
        // Waits for more than one child so row 1 is laid out before title() reads it.
        waitUntil(() -> list.getCount() == 3 && list.getChildCount() > 1);
        assertEquals("Tc1", title(list, 1));

        // No install date is written in this test, yet the rated row c1 still opens the browser.
        list.performItemClick(null, 1, 1);
        assertEquals("https://pub.example/c1", next(FinestWebViewActivity.class).getStringExtra("url"));
        list.performItemClick(null, 0, 0);
        assertEquals("c0", next(Main2Activity.class).getStringExtra("key"));
    }
}
