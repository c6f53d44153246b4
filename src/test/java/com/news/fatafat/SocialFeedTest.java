/*
 * Tests SocialActivity's paged feed and provides the helpers that SocialActionsTest reuses. A
 * category's rows are served as social/<key>.json, the first request returns ten rows, and a
 * scroll asks for the next ten with version=2. While a page is on its way the adapter appends a
 * loader row of type 99, and a failed page turns that row into an error row of type 98 that is
 * asked for again. A row with coding 48 ends paging. The first page has its own failure path: an
 * offline panel with a retry button, plus a delayed retry posted on a handler that is dropped when
 * the screen is destroyed.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.news.fatafat.app.AppController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SocialFeedTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    /**
     * The exact paths the server records, compared with servers.server.requests in order.
     */
    static final String PAGE1 = "/v21/social.php?category=jokes&version=1";
    static final String PAGE2 = "/v21/social.php?category=jokes&version=2&content_id=none";

    /** Opens the social feed as openSocialCat does. */
    static SocialActivity start(String key, String name) {
        // setup() drives the activity through create, start and resume, so the first page request
        // has gone out on return.
        return open(key, name).get();
    }

    static ActivityController<SocialActivity> open(String key, String name) {
        // key picks the category file and request, and name becomes the action bar title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialActivity.class)
                .putExtra("key", key).putExtra("name", name);
        return Robolectric.buildActivity(SocialActivity.class, intent).setup();
    }

    /** A pull sets off the listener only at the end of the spinner's animation, which Robolectric never ends (it
     * doesn't call View.onAnimationEnd): calls the listener the screen registered, as the pull would. */
    static void pull(SocialActivity activity) throws Exception {
        // Reads the private mListener field of SwipeRefreshLayout, so this helper depends on the
        // library keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeContainer))).onRefresh();
    }

    static RecyclerView list(SocialActivity activity) {
        return activity.findViewById(R.id.list1);
    }

    static int count(SocialActivity activity) {
        // Counts include a trailing loader or error row, so ten rows plus a loader give 11.
        return list(activity).getAdapter().getItemCount();
    }

    static int lastType(SocialActivity activity) {
        // Lets a test tell whether the tail is a loader (99), an error row (98), the end row (48)
        // or a plain row.
        return list(activity).getAdapter().getItemViewType(count(activity) - 1);
    }

    /** A feed of header rows (coding 31) titled r0, r1, ...; the row at index end, if any, has coding 48. */
    static String headers(int size, int end) throws Exception {
        // headers(25, 19) gives r0 to r24 with r19 as the end row, and an end of -1 matches no
        // index, so that feed has no end row.
        JSONArray rows = new JSONArray();
        for (int i = 0; i < size; i++) {
            rows.put(new JSONObject().put("coding", i == end ? 48 : 31).put("header_text", "r" + i));
        }
        return rows.toString();
    }

    /** A row of that coding with every field a binding reads. */
    static JSONObject row(int coding) throws Exception {
        // Every image field points at the same URL, so no binding finds an image field missing.
        String image = "https://cdn.example/none.png";
        return new JSONObject().put("coding", coding).put("title", "t" + coding).put("header_text", "h" + coding)
                .put("footer_text", "f" + coding).put("content_text", "c" + coding)
                .put("image", image).put("logo", image).put("image_url", image)
                .put("quote_color", "#FFFFFF").put("quote_bgc", "#3B5998");
    }

    /** Runs the main looper until the condition holds without moving the clock, so no delayed retry runs. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 10,000 rounds of a 1 ms sleep then idle(); idle() runs only tasks already due, so
        // anything posted with a delay stays queued.
        for (int i = 0; i < 10_000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the loop ran out before the condition held.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pagesLoadAsTheListScrollsUntilTheEndRow() throws Exception {
        // With r19 as the end row, page two stops the feed at 20 rows, though 25 are served.
        servers.put("social/jokes.json", headers(25, 19));
        SocialActivity activity = start("jokes", "Jokes");
        waitUntil(() -> count(activity) == 10);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Jokes", activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, list(activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pbHeaderProgress).getVisibility());
        TextView first = list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("r0", first.getText().toString());

        // A small scroll is enough to ask for page two, and the loader row is added at once,
        // before the response.
        list(activity).scrollBy(0, 10);
        assertEquals(11, count(activity));
        assertEquals(99, lastType(activity));
        // Page two replaces the loader row with its ten rows, the last being r19.
        waitUntil(() -> count(activity) == 20);
        assertEquals(48, lastType(activity));

        // the end row stops paging: no loader, no page 3
        shadowOf(Looper.getMainLooper()).idle();
        // A scroll far past the end would ask for page three if paging were still on, yet both the
        // count and the request list stay unchanged.
        list(activity).scrollBy(0, 2000);
        assertEquals(20, count(activity));
        assertEquals(Arrays.asList(PAGE1, PAGE2), servers.server.requests);
    }

    @Test
    public void aFailedPageBecomesTheErrorRowAndIsAskedAgain() throws Exception {
        // Fifteen rows with no end row, so page two brings the last five.
        servers.put("social/jokes.json", headers(15, -1));
        SocialActivity activity = start("jokes", "Jokes");
        waitUntil(() -> count(activity) == 10);
        shadowOf(Looper.getMainLooper()).idle();

        // With the server down, the page-two request fails and the loader row turns into the error
        // row, leaving the count at 11.
        servers.down();
        list(activity).scrollBy(0, 10);
        waitUntil(() -> lastType(activity) == 98);
        assertEquals(11, count(activity));

        // The error row is asked for again with no tap, and the count reaches 10 + 5 = 15 once the
        // server answers.
        servers.up();
        waitUntil(() -> count(activity) == 15);
        assertEquals(31, lastType(activity));
        assertEquals(Arrays.asList(PAGE2), servers.server.requests);
    }

    @Test
    public void theOfflinePanelShowsWhenTheFirstPageFailsAndItsRetryLoads() throws Exception {
        // When the first page fails, the offline panel shows and the header spinner is hidden.
        servers.down();
        SocialActivity activity = start("jokes", "Jokes");
        View offline = activity.findViewById(R.id.retryLayout);
        waitUntil(() -> offline.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.pbHeaderProgress).getVisibility());

        servers.put("social/jokes.json", headers(3, -1));
        servers.up();
        // The retry click hides the panel and shows the spinner before any looper idle, so both
        // changes happen on the click itself.
        activity.findViewById(R.id.retryButton).performClick();
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pbHeaderProgress).getVisibility());
        // idleUntil does not move the clock, so the delayed first-page retry cannot run and the
        // three rows must come from the button's request.
        idleUntil(() -> count(activity) == 3);
        assertEquals(View.VISIBLE, list(activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pbHeaderProgress).getVisibility());
    }

    @Test
    public void aSwipeRefreshReloadsPageOne() throws Exception {
        servers.put("social/jokes.json", headers(3, -1));
        SocialActivity activity = start("jokes", "Jokes");
        waitUntil(() -> count(activity) == 3);
        shadowOf(Looper.getMainLooper()).idle();

        // Serving four rows instead of three shows that the pull fetched page one again rather
        // than reusing the shown rows.
        servers.put("social/jokes.json", headers(4, -1));
        pull(activity);
        waitUntil(() -> count(activity) == 4);
        assertEquals(Arrays.asList(PAGE1, PAGE1), servers.server.requests);
    }

    @Test
    public void aSwipeRefreshThatFailsOverTenRowsKeepsThemStopsTheSpinnerAndPagingGoesOn() throws Exception {
        servers.put("social/jokes.json", headers(15, -1));
        SocialActivity activity = start("jokes", "Jokes");
        waitUntil(() -> count(activity) == 10);
        shadowOf(Looper.getMainLooper()).idle();

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        // Shows the spinner the way a real pull would, so the test can see the failure turn it
        // off.
        swipe.setRefreshing(true);
        // a day on, page one has left the cache, which would otherwise answer first
        AppController.getInstance().getRequestQueue().getCache().clear();
        servers.down();
        pull(activity);
        // The failed refresh stops the spinner and keeps the ten rows already shown.
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(10, count(activity));

        servers.up();
        // Paging still works after that failure, and page two brings the count to 15.
        list(activity).scrollBy(0, 10);
        waitUntil(() -> count(activity) == 15);
    }

    @Test
    public void leavingTheScreenDropsTheFirstPagesPendingRetry() throws Exception {
        servers.down();
        // The controller is kept so the test can drive the lifecycle itself.
        ActivityController<SocialActivity> screen = open("jokes", "Jokes");
        SocialActivity activity = screen.get();
        waitUntil(() -> activity.findViewById(R.id.retryLayout).getVisibility() == View.VISIBLE);
        // After the first page fails, gotToGetFirstNews is waiting on the retryRequest handler.
        assertTrue(activity.retryRequest.hasCallbacks(activity.gotToGetFirstNews));

        // Destroying the screen must remove that callback, so the retry never runs against a
        // destroyed activity.
        screen.pause().stop().destroy();
        assertFalse(activity.retryRequest.hasCallbacks(activity.gotToGetFirstNews));
    }

    @Test
    public void everyCodingRendersItsRow() throws Exception {
        // 7 is unknown to the adapter (an empty row); 48, the end row, is last
        int[] codings = {20, 98, 99, 7, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41,
                42, 43, 44, 45, 46, 47, 49, 50, 51, 48};
        // The 34 codings span four pages of 10, 10, 10 and 4, and 48 closes the last page.
        JSONArray rows = new JSONArray();
        for (int coding : codings) {
            rows.put(row(coding));
        }
        servers.put("social/jokes.json", rows.toString());
        SocialActivity activity = start("jokes", "Jokes");
        waitUntil(() -> count(activity) == 10);
        for (int page = 2; page <= 4; page++) {
            // Expected counts are 20, 30, then min(40, 34) = 34.
            int size = Math.min(10 * page, codings.length);
            // Lets the list lay out the new rows before the next scroll, so the scroll reaches the
            // new end.
            shadowOf(Looper.getMainLooper()).idle();
            list(activity).scrollBy(0, 10_000);
            waitUntil(() -> count(activity) == size);
        }
        assertEquals(48, lastType(activity));

        for (int i = 0; i < codings.length; i++) {
            // Scrolling and idling lays out row i, so its view holder exists for the check.
            list(activity).scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(i);
            // The adapter gives coding 7 view type 5, and every other coding keeps its own number
            // as the view type.
            assertEquals(codings[i] == 7 ? 5 : codings[i], holder.getItemViewType());
            if (codings[i] == 49) {
                // the colours are set in a try that would hide a missing background view
                View background = holder.itemView.findViewById(R.id.jokesbackground);
                // 0xFF3B5998 is the row's quote_bgc #3B5998 with full alpha.
                assertEquals(0xFF3B5998, ((ColorDrawable) background.getBackground()).getColor());
            }
        }
    }
}
