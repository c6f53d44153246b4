/*
 * Drives the home feed against the test server. It checks paging ten rows at a time, the loader,
 * error and end rows, and the offline panel. Ad rows, choosing a state and the row buttons'
 * actions are covered too. Rows are described by their coding, which the adapter is expected to
 * use as the item view type. The helpers build row JSON, read the last row's type, bring a row on
 * screen and count home.php requests by query text. Each test starts a fresh activity and waits on
 * the adapter or views before asserting.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static com.news.fatafat.ReadMoreTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home feed (Fragment_home in MainActivity's first tab): home.php by state, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    MainActivity activity;
    RecyclerView list;

    /**
     * Builds and resumes MainActivity and keeps the feed's RecyclerView, found inside the fragment
     * container.
     */
    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.fragContainer).findViewById(R.id.list1);
    }

    int count() {
        return list.getAdapter().getItemCount();
    }

    /**
     * Tests read the last row's type to see whether a loader (99), error (98) or end (48) row
     * closes the list.
     */
    int lastType() {
        return list.getAdapter().getItemViewType(count() - 1);
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows not laid out, so the row is scrolled in
     * and the looper drained first.
     */
    View row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Header rows (coding 31) titled r0, r1, ...; the row at index end, if any, has coding 48. */
    static String headers(int size, int end) throws Exception {
        // Starts from the social feed's header rows and turns row 5 into coding 47 with content_id
        // c47, the id the next page request should carry.
        JSONArray rows = new JSONArray(SocialFeedTest.headers(size, end));
        rows.getJSONObject(5).put("coding", 47).put("content_id", "c47");
        return rows.toString();
    }

    /**
     * True only when the ad holder has exactly one child and that child is the native ad view.
     */
    boolean adShown(int position) {
        ViewGroup holder = row(position).findViewById(R.id.ad_holder);
        return holder.getChildCount() == 1 && holder.getChildAt(0) instanceof MaxNativeAdView;
    }

    /** Picks the state at that place in the picker of the row (coding 46) at position 0. */
    void chooseState(int index) {
        // Opens the state picker from the first row's edit button; the picker's list is the first
        // child of the dialog's custom frame.
        row(0).findViewById(R.id.editState).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView states = (ListView) ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // Clicks the list item at that index, passing the index as both position and id.
        states.performItemClick(states.getChildAt(index), index, index);
    }

    /**
     * Counts home.php requests whose path and query contain the given text, such as a version or
     * content id.
     */
    long asked(String part) {
        return servers.server.requests.stream().filter(r -> r.startsWith("/v21/home.php") && r.contains(part)).count();
    }

    @Test
    public void pagesComeBehindTheLoaderRowWithTheLastCoding47sContentIdUntilCoding48() throws Exception {
        // 25 rows with the end row at index 19: the first page shows rows 0-9, the second 10-19
        // ending on coding 48, and rows 20-24 are never fetched.
        servers.put("home/default.json", headers(25, 19));
        start();
        waitUntil(() -> count() == 10);
        assertEquals("r0", ((TextView) row(0).findViewById(R.id.title)).getText().toString());

        // A small scroll reaches the end of ten rows, which appends the loader row until the next
        // page arrives.
        list.scrollBy(0, 10);
        assertEquals(99, lastType());
        waitUntil(() -> count() == 20);
        assertEquals(48, lastType());
        // The second page is asked for as version 2 with c47, the content id of the only coding 47
        // row so far, row 5.
        assertEquals(1, asked("version=2&content_id=c47"));

        // With the end row last, even a long scroll asks for no third page.
        list.scrollBy(0, 10_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, count());
        assertEquals(0, asked("version=3"));
    }

    @Test
    public void aFailedPageBecomesTheErrorRowAndIsAskedAgain() throws Exception {
        // 15 rows and no end row, since index -1 never matches.
        servers.put("home/default.json", headers(15, -1));
        start();
        waitUntil(() -> count() == 10);
        shadowOf(Looper.getMainLooper()).idle();

        // With the server down, the second page fails and becomes one error row after the ten
        // rows, for 11 in all.
        servers.down();
        list.scrollBy(0, 10);
        waitUntil(() -> lastType() == 98);
        assertEquals(11, count());
        // Once the server is back, the page is asked again with no user action; rows 10-14 replace
        // the error row, and the server records a single version 2 request.
        servers.up();
        waitUntil(() -> count() == 15);
        assertEquals(31, lastType());
        assertEquals(1, asked("version=2"));
    }

    @Test
    public void aRefreshFailingOverTenRowsStopsItsSpinnerAndPagingGoesOn() throws Exception {
        // Row 0 becomes the state row, coding 46, so chooseState has a picker to open.
        JSONArray rows = new JSONArray(headers(15, -1));
        rows.getJSONObject(0).put("coding", 46);
        servers.put("home/default.json", rows.toString());
        start();
        waitUntil(() -> count() == 10);
        shadowOf(Looper.getMainLooper()).idle();

        // a state not loaded before: no cached page answers first
        servers.down();
        // Picking state 1 while down makes the refresh that follows fail.
        chooseState(1);
        ((Fragment_home) activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer)).pullToRefreshFloatingButton();
        // Waiting for the spinner to stop checks that the failed refresh ends it.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        waitUntil(() -> !swipe.isRefreshing());
        servers.up();
        // Paging still works after the failed refresh: rows 10-14 arrive through one version 2
        // request.
        list.scrollBy(0, 10);
        waitUntil(() -> count() == 15);
        assertEquals(1, asked("version=2"));
    }

    @Test
    public void theOfflinePanelShowsWhenNothingLoadedAndItsRetryLoads() throws Exception {
        // With the server down before start, nothing loads and the offline panel appears.
        servers.down();
        start();
        View offline = activity.findViewById(R.id.retryLayout);
        waitUntil(() -> offline.getVisibility() == View.VISIBLE);
        servers.put("home/default.json", headers(12, -1));
        servers.up();
        // The retry shows the first 10 of the 12 rows and hides the panel as INVISIBLE, not GONE.
        activity.findViewById(R.id.retryButton).performClick();
        SocialFeedTest.idleUntil(() -> count() == 10);
        assertEquals(View.INVISIBLE, offline.getVisibility());
    }

    @Test
    public void adRowsGetTheAdViewsTheAdServiceLoaded() throws Exception {
        // Ad rows with codings 57 and 59 sit around one header row; each should end up holding a
        // loaded native ad view.
        servers.put("home/default.json", "[{\"coding\":57},{\"coding\":31,\"header_text\":\"news\"},{\"coding\":59}]");
        start();
        waitUntil(() -> count() == 3);
        waitUntil(() -> adShown(0) && adShown(2));
        // The first ad row's layout_to_hide is shown once its ad is present.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.layout_to_hide).getVisibility());
    }

    @Test
    public void anAdRowBoundAgainIntoAnotherHolderShowsItsAd() throws Exception {
        servers.put("home/default.json", "[{\"coding\":57},{\"coding\":31,\"header_text\":\"news\"},{\"coding\":59}]");
        start();
        waitUntil(() -> count() == 3);
        waitUntil(() -> adShown(0) && adShown(2));
        // A changed row is bound into a new holder while the old one animates out, as a row scrolled back into
        // view may be
        for (int position : new int[]{0, 0, 2, 2}) {
            // Each position is changed twice in a row, so its ad must move into a fresh holder
            // more than once.
            list.getAdapter().notifyItemChanged(position);
            assertTrue(adShown(position));
        }
    }

    @Test
    public void theChosenStateIsStoredAndSentAsState() throws Exception {
        // The Bihar file differs from the default, so the row title shows which state the reload
        // used.
        servers.put("home/default.json", "[{\"coding\":46,\"header_text\":\"Your state\"}]");
        servers.put("home/Bihar.json", "[{\"coding\":31,\"header_text\":\"Bihar news\"}]");
        start();
        waitUntil(() -> count() == 1);
        chooseState(1);
        // The choice is already in the HomePref preferences under stateSelected when the click
        // returns.
        assertEquals("Bihar", activity.getSharedPreferences("HomePref", Context.MODE_PRIVATE).getString("stateSelected", null));
        waitUntil(() -> "Bihar news".equals(((TextView) row(0).findViewById(R.id.title)).getText().toString()));
        // The reload's query carries state=Bihar directly followed by android_id.
        assertEquals(1, asked("state=Bihar&android_id="));
    }

    @Test
    public void everyCodingRendersItsRow() throws Exception {
        // 7 is unknown to the adapter (an empty row); 48, the end row, is last
        int[] codings = {20, 98, 99, 7, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41,
                42, 43, 44, 45, 46, 47, 49, 50, 51, 52, 53, 57, 59, 48};
        // One row per coding from the social feed's row builder: 38 rows in all.
        JSONArray rows = new JSONArray();
        for (int coding : codings) {
            rows.put(SocialFeedTest.row(coding));
        }
        servers.put("home/default.json", rows.toString());
        start();
        waitUntil(() -> count() == 10);
        // Pages grow to 20, 30 and then 38, since min caps the last page at codings.length; the
        // end row, last, stops paging there.
        for (int page = 2; page <= 4; page++) {
            int size = Math.min(10 * page, codings.length);
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollBy(0, 10_000);
            waitUntil(() -> count() == size);
        }
        for (int i = 0; i < codings.length; i++) {
            row(i);
            // Each holder's view type equals its coding, except the unknown 7, which is expected
            // as type 5.
            assertEquals(codings[i] == 7 ? 5 : codings[i], list.findViewHolderForAdapterPosition(i).getItemViewType());
        }
    }

    @Test
    public void rowActionsReachTheFragment() throws Exception {
        // Two coding 53 cards differ by open: 1 names a section and 7 a web page. The coding 20
        // and 21 rows' buttons start a share chooser and a store page.
        JSONArray rows = new JSONArray()
                .put(new JSONObject().put("coding", 53).put("open", 1).put("entity_id", "e1").put("title", "Section")
                        .put("header_text", "h").put("content_text", "c").put("footer_text", "f").put("image_url", "https://cdn.example/x.png"))
                .put(new JSONObject().put("coding", 53).put("open", 7).put("open_webviewurl", "https://web.example/page")
                        .put("header_text", "h").put("content_text", "c").put("footer_text", "f").put("image_url", "https://cdn.example/x.png"))
                .put(new JSONObject().put("coding", 20))
                .put(new JSONObject().put("coding", 21));
        servers.put("home/default.json", rows.toString());
        start();
        waitUntil(() -> count() == 4);

        row(0).findViewById(R.id.card_action).performClick();
        // open 1 sends entity_id as key and title as Title to readMore.
        Intent section = next(readMore.class);
        assertEquals("e1", section.getStringExtra("key"));
        assertEquals("Section", section.getStringExtra("Title"));

        row(1).findViewById(R.id.card_action).performClick();
        // open 7 passes open_webviewurl as key to WebviewActivity.
        Intent web = next(WebviewActivity.class);
        assertEquals("https://web.example/page", web.getStringExtra("key"));

        row(2).findViewById(R.id.card_action).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The shared text, wrapped inside the chooser intent, carries the app's package id.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("id=com.news.fatafat"));

        row(3).findViewById(R.id.card_action).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details?id=com.news.fatafat"));
    }
}
