/*
 * Tests TVActivity playing the stream URL passed as "key". The first test checks the player's
 * media item, the volume and mute buttons, and the activity's response to a failing stream. That
 * response is a failure count, a new player after a delay, and finally an error dialog. The second
 * test removes the active network so the activity shows its no-connection dialog at once. In both
 * tests the dialog's OK button finishes the activity, and the helpers step the looper clock so
 * ExoPlayer's and the activity's delayed work can run.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TVActivityTest {
    // a live (HLS) stream; the stand-in has no such file: it answers 404
    private static final String STREAM = "https://cdn.example/tv/live.m3u8";

    @Rule
    public NewsServerRule servers = new NewsServerRule();

    private TVActivity start() {
        // The key extra is the stream URL that the activity plays.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TVActivity.class).putExtra("key", STREAM);
        return Robolectric.buildActivity(TVActivity.class, intent).setup().get();
    }

    /** Clicks OK on the latest dialog, which must show the given message. */
    private static void ok(String message) {
        // The cast means the dialog must be an AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The idle lets whatever the OK handler posts to the main looper run before the test
        // checks whether the activity is finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the condition, moving the clock 250 ms a step: ExoPlayer tries a stream 4 times over 3 s before it fails. */
    private static void step(BooleanSupplier condition) throws InterruptedException {
        // Each poll moves the clock 250 ms before checking, so the player's delayed retries and
        // the activity's delayed player rebuild get to run.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void playsKeyMutesAndRetriesAFailingStreamUntilTheErrorDialog() throws Exception {
        TVActivity activity = start();
        PlayerView view = activity.findViewById(R.id.player_view);
        Player player = view.getPlayer();
        // The player was given the key URL as its current media item and set to play when ready.
        assertEquals(Uri.parse(STREAM), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());

        View up = activity.findViewById(R.id.volumeup), mute = activity.findViewById(R.id.volumemute);
        // The volumeup button sets the volume to 0 and swaps itself for the mute button, and the
        // mute button sets it back to 1.
        up.performClick();
        assertEquals(View.GONE, up.getVisibility());
        assertEquals(View.VISIBLE, mute.getVisibility());
        assertEquals(0f, player.getVolume(), 0);
        mute.performClick();
        assertEquals(View.VISIBLE, up.getVisibility());
        assertEquals(View.GONE, mute.getVisibility());
        assertEquals(1f, player.getVolume(), 0);

        step(() -> activity.failedCount == 1);
        // The first failure alone leaves the player in place.
        assertSame(player, view.getPlayer());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds after that failure the view holds a new player object.
        assertNotSame(player, view.getPlayer());

        step(() -> ShadowDialog.getLatestDialog() != null);
        // The error dialog shows once failedCount reaches 7.
        assertEquals(7, activity.failedCount);
        ok("It seems that something is going wrong.\nPlease try again.");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheDialogShowsAndOkFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the dialog is already showing when setup() returns, so no clock
        // steps are needed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TVActivity activity = start();
        ok("Please Check Your Internet Connection & Try Again.");
        assertTrue(activity.isFinishing());
    }
}
