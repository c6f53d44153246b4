/*
 * Tests ShortsActivity, a ViewPager2 of video pages whose media3 Player playlist follows the
 * pager, fed from shorts.json. start(n) writes n videos, opens the screen on key 5 and waits for a
 * resumed page, and page() and player() read that page and its player. The @After hook destroys
 * the screen unless a test already did. The tests cover paging with playlist growth and pre-cache
 * work, a failed page asked for again after a delay until destroy, and late answers dropped. They
 * also cover votes, shares and pausing, broken media, freeing pages swiped away, and reloading
 * after recreate.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;

/** The media files are left unserved: the player's loads fail (Shorts prepares again) and nothing is decoded. */
@RunWith(RobolectricTestRunner.class)
public class ShortsActivityTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    private ActivityController<ShortsActivity> controller;

    private ShortsActivity start(int videos) throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= videos; i++) {
            // Video i gets id i, the URL media/i.mp4 and the share text "Watch i". For example,
            // start(16) writes ids 1 to 16.
            json.append(i > 1 ? "," : "").append("{\"video_id\":").append(i).append(",\"video_url\":\"https://cdn.example/media/")
                    .append(i).append(".mp4\",\"video_title\":\"Title ").append(i).append("\",\"publisher_name\":\"Pub\",")
                    .append("\"time_created\":\"2h\",\"like\":\"42\",\"share\":\"Watch ").append(i).append("\"}");
        }
        servers.put("shorts.json", json.append("]").toString());
        // A test WorkManager must exist before the activity schedules its pre-cache work.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        // Key 5 is the video the screen opens on, and it is expected first, followed by the rest
        // in order.
        controller = Robolectric.buildActivity(ShortsActivity.class, new Intent().putExtra("key", "5")).setup();
        waitUntil(() -> page() != null);
        return controller.get();
    }

    /** The page on screen (the only resumed one). */
    private View page() {
        // Only the page on screen is resumed, so the first resumed fragment is returned. The
        // result is null while none has resumed.
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            if (page.isResumed()) {
                return page.getView();
            }
        }
        return null;
    }

    private Player player() {
        // The PlayerView is the first child of the page's container.
        return ((PlayerView) ((ViewGroup) page().findViewById(R.id.video_view_container)).getChildAt(0)).getPlayer();
    }

    /** Runs the main looper for the given time of its clock. */
    private static void waitFor(long millis) throws InterruptedException {
        // Uses the looper's clock, not wall time; waitUntil advances it a millisecond per turn.
        long end = SystemClock.uptimeMillis() + millis;
        waitUntil(() -> SystemClock.uptimeMillis() >= end);
    }

    @After
    public void destroy() {
        // Some tests destroy the screen themselves, and this check keeps it from being destroyed
        // twice.
        if (!controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    @Test
    public void pagesFillThePagerAndPlaylistThenSeekPreCacheAndLoadMore() throws Exception {
        // the opened video (key 5) is the first of page 0
        ShortsActivity activity = start(16);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        Player player = player();
        // Page one holds ten videos, 5 to 14, in the pager and the playlist alike.
        assertEquals(10, pager.getAdapter().getItemCount());
        assertEquals(10, player.getMediaItemCount());
        assertEquals("https://cdn.example/media/5.mp4", player.getMediaItemAt(0).localConfiguration.uri.toString());
        assertEquals("https://cdn.example/media/14.mp4", player.getMediaItemAt(9).localConfiguration.uri.toString());
        assertTrue(servers.server.requests.contains("/v21/shorts.php?video_id=5&last_video_id=0"));

        // The player follows the pager to index 7, which is video 12. The next video,
        // media/13.mp4, gets exactly one pre-cache work item tagged with its URL.
        pager.setCurrentItem(7, false);
        assertEquals(7, player.getCurrentMediaItemIndex());
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosByTag("https://cdn.example/media/13.mp4").get().size());
        // a second swipe before the page arrives asks for it no second time; the page joins the end of the playlist
        pager.setCurrentItem(8, false);
        waitUntil(() -> pager.getAdapter().getItemCount() == 12);
        // last_video_id=14 names the last video of page one, and it is asked for only once.
        assertEquals(1, servers.server.requests.stream().filter(r -> r.endsWith("last_video_id=14")).count());
        // Page two brings videos 15 and 16, so the pager and the playlist both grow to 12.
        assertEquals(12, player.getMediaItemCount());
        assertEquals("https://cdn.example/media/16.mp4", player.getMediaItemAt(11).localConfiguration.uri.toString());

        activity.findViewById(R.id.back_arrow).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedPageIsAskedForAgainTwoSecondsLaterUntilTheScreenCloses() throws Exception {
        ShortsActivity activity = start(16);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        View progress = activity.findViewById(R.id.progress_circular);
        // With the server down, the page asked for at index 7 fails and the progress circle shows.
        servers.down();
        pager.setCurrentItem(7, false);
        waitUntil(() -> progress.getVisibility() == View.VISIBLE);
        // up() starts a new server with an empty request record, so only requests made after this
        // line count.
        servers.up();
        // For the first second after the server returns, no shorts request may arrive, because the
        // retry waits out its delay.
        waitFor(1000);
        assertFalse(servers.server.requests.toString().contains("shorts.php"));
        waitUntil(() -> pager.getAdapter().getItemCount() == 12);

        servers.down();
        pager.setCurrentItem(9, false);
        waitUntil(() -> progress.getVisibility() == View.VISIBLE);
        // Destroying while a retry is pending must cancel it: three seconds later there is still
        // no request.
        controller.destroy();
        servers.up();
        waitFor(3000);
        assertFalse(servers.server.requests.toString().contains("shorts.php"));
    }

    @Test
    public void anAnswerArrivingAfterTheScreenClosesIsDropped() throws Exception {
        ((ViewPager2) start(16).findViewById(R.id.viewPager)).setCurrentItem(7, false);
        // The page request is still in flight when the screen is destroyed. The test passes if the
        // late answer, handled during the next second, throws nothing.
        controller.destroy();
        waitUntil(() -> servers.server.requests.contains("/v21/shorts.php?video_id=5&last_video_id=14"));
        waitFor(1000);
    }

    @Test
    public void aPageShowsItsVideoSendsVotesAndSharesAndPausesOnATap() throws Exception {
        ShortsActivity activity = start(1);
        View page = page();
        assertEquals("Title 1", ((TextView) page.findViewById(R.id.shorts_title)).getText().toString());
        assertEquals("Pub", ((TextView) page.findViewById(R.id.publisher_name)).getText().toString());
        assertEquals("2h", ((TextView) page.findViewById(R.id.time)).getText().toString());
        assertEquals("42", ((TextView) page.findViewById(R.id.like_text)).getText().toString());

        // Upvote and downvote undo each other: a downvote clears the upvote's done state.
        page.findViewById(R.id.upvote).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.upvote).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.upvote_done).getVisibility());
        page.findViewById(R.id.downvote).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.upvote).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.upvote_done).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.downvote).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.downvote_done).getVisibility());

        page.findViewById(R.id.share_layout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Watch 1", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // Three activity reports must reach the server. Their order is not fixed, so they are
        // compared as a set.
        waitUntil(() -> servers.server.shortsActivities.size() == 3);
        assertEquals(new HashSet<>(Arrays.asList("2:1", "3:1", "1:1")), new HashSet<>(servers.server.shortsActivities));

        Player player = player();
        // A tap on the overlay pauses playback and shows the play icon, and a tap on the icon
        // resumes and hides it.
        page.findViewById(R.id.player_overlay).performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(View.VISIBLE, page.findViewById(R.id.play_icon).getVisibility());
        page.findViewById(R.id.play_icon).performClick();
        assertTrue(player.getPlayWhenReady());
        assertEquals(View.GONE, page.findViewById(R.id.play_icon).getVisibility());
    }

    @Test
    public void aBrokenVideoIsTriedAFewTimesAndTheNextPageStillLoads() throws Exception {
        // The first video's file holds non-video bytes, so its load fails and the player settles
        // idle. Moving to page 1 must still bring the player to buffer the second video.
        servers.put("media/1.mp4", "not a video");
        ViewPager2 pager = start(2).findViewById(R.id.viewPager);
        Player player = player();
        waitUntil(() -> player.getPlaybackState() == Player.STATE_IDLE);
        pager.setCurrentItem(1, false);
        waitUntil(() -> player.getPlaybackState() == Player.STATE_BUFFERING);
        assertEquals(1, player.getCurrentMediaItemIndex());
    }

    @Test
    public void aPageSwipedAwayIsFreed() throws Exception {
        ViewPager2 pager = start(16).findViewById(R.id.viewPager);
        // Holds the first page's view weakly; it must be collected after three swipes away.
        WeakReference<View> first = new WeakReference<>(page());
        for (int i = 1; i <= 3; i++) {
            View shown = page();
            pager.setCurrentItem(i, false);
            // Each swipe waits for a different resumed page before moving on.
            waitUntil(() -> page() != null && page() != shown);
        }
        // System.gc() is only a request, so the loop repeats until the reference clears or
        // waitUntil times out.
        waitUntil(() -> {
            System.gc();
            return first.get() == null;
        });
    }

    @Test
    public void aRecreatedScreenLoadsItsPagesAgain() throws Exception {
        start(1);
        // recreate() destroys the screen and creates a new one, which must fetch and show its page
        // again.
        controller.recreate();
        waitUntil(() -> page() != null);
        assertEquals("Title 1", ((TextView) page().findViewById(R.id.shorts_title)).getText().toString());
    }
}
