/*
 * Robolectric tests of what a tap on a social feed row does. Each test serves a JSON array of rows
 * as the "fun" category and opens SocialActivity through the SocialFeedTest helpers. It then waits
 * until the adapter holds every row and clicks a view in a bound row. Results are read from the
 * started intent the shadow application recorded, the toast, the clipboard, the stored preference,
 * or the requests and share counts the server recorded.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static com.news.fatafat.SocialFeedTest.count;
import static com.news.fatafat.SocialFeedTest.list;
import static com.news.fatafat.SocialFeedTest.row;
import static com.news.fatafat.SocialFeedTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SocialActionsTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test method, which is what
     * lets a test compare the full list of recorded requests.
     */
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    /** Opens the feed "fun" of these rows and waits until they are shown. */
    private SocialActivity feed(JSONObject... rows) throws Exception {
        // The file name matches the category passed to start, so it answers the request for
        // category=fun.
        servers.put("social/fun.json", new JSONArray(Arrays.asList(rows)).toString());
        SocialActivity activity = start("fun", "Fun");
        // Every feed here has fewer than ten rows, so the first page holds them all and the count
        // settles at exactly rows.length.
        waitUntil(() -> count(activity) == rows.length);
        // Lets the layout pass bind the rows, because findViewHolderForAdapterPosition finds only
        // positions that are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View view(SocialActivity activity, int position, int id) {
        // The row must be laid out, or the view holder is null and this throws a
        // NullPointerException.
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static Intent started() {
        // Removes one recorded started intent and returns it, or null when none is left, so
        // callers read it right after each click to pair the intent with that click.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openingARowFollowsItsOpenCode() throws Exception {
        // All six rows share coding 29 and differ only in their open code, each carrying the
        // fields that code's target reads.
        SocialActivity activity = feed(
                row(29).put("open", 1).put("entity_id", "e1").put("title", "Cricket"),
                row(29).put("open", 2).put("open_webviewurl", "https://web.example/p"),
                row(29).put("open", 3).put("content_id", "c3").put("link", "https://pub.example/n"),
                row(29).put("open", 4).put("open_webviewurl", "https://ext.example/"),
                row(29).put("open", 5).put("entity_id", "tv5"),
                row(29).put("open", 6).put("entity_id", "memes").put("title", "Memes"));
        Intent[] opened = new Intent[6];
        // Clicking and then reading at once keeps opened[i] tied to row i.
        for (int i = 0; i < 6; i++) {
            view(activity, i, R.id.card_action).performClick();
            opened[i] = started();
        }

        // Open code 1 starts readMore, passing entity_id as key and the row title as Title.
        Intent section = opened[0];
        assertEquals(readMore.class.getName(), section.getComponent().getClassName());
        assertEquals("e1", section.getStringExtra("key"));
        assertEquals("Cricket", section.getStringExtra("Title"));
        // Open code 2 starts the in-app web view on open_webviewurl.
        Intent web = opened[1];
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.example/p", web.getStringExtra("url"));
        // Open code 3 starts Main2Activity with content_id as key and link as publishersURL.
        Intent content = opened[2];
        assertEquals(Main2Activity.class.getName(), content.getComponent().getClassName());
        assertEquals("c3", content.getStringExtra("key"));
        assertEquals("https://pub.example/n", content.getStringExtra("publishersURL"));
        // Open code 4 sends an ACTION_VIEW intent that carries the URL as its data.
        Intent external = opened[3];
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(Uri.parse("https://ext.example/"), external.getData());
        // Open code 5 starts TVActivity with entity_id as its key.
        Intent tv = opened[4];
        assertEquals(TVActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals("tv5", tv.getStringExtra("key"));
        // Open code 6 opens another SocialActivity with the same key and name extras that start()
        // uses, taken from entity_id and title.
        Intent social = opened[5];
        assertEquals(SocialActivity.class.getName(), social.getComponent().getClassName());
        assertEquals("memes", social.getStringExtra("key"));
        assertEquals("Memes", social.getStringExtra("name"));
    }

    @Test
    public void theStatePickerStoresTheChosenStateAndReloads() throws Exception {
        // The call_to_action view of a coding 26 row opens the state picker dialog.
        SocialActivity activity = feed(row(26));
        view(activity, 0, R.id.call_to_action).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog's list has no child views until it is laid out, so getChildAt would return
        // null without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        ListView states = (ListView) ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // Picks position 1, whose state the next assertion expects in the preferences.
        states.performItemClick(states.getChildAt(1), 1, 1);

        assertEquals("Bihar", activity.getSharedPreferences("HomePref", 0).getString("stateSelected", null));
        assertFalse(picker.isShowing());
        // The choice reloads page one, so the server sees the first-page request twice: once at
        // start and once after the pick.
        waitUntil(() -> servers.server.requests.size() == 2);
        String page1 = "/v21/social.php?category=fun&version=1";
        assertEquals(Arrays.asList(page1, page1), servers.server.requests);
    }

    @Test
    public void theTextSharesCountTheShareAndSendTheText() throws Exception {
        // The markup in content_text checks that the shared text is stripped to plain text, and s9
        // is the id the share count is kept under.
        SocialActivity activity = feed(row(49).put("content_text", "<b>Hi</b> there").put("social_id", "s9"));

        // This share copies the stripped text to the clipboard, shows a toast and starts a chooser
        // that wraps the share intent.
        view(activity, 0, R.id.shareQuotesText).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hi there", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard.", ShadowToast.getTextOfLatestToast());
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the stripped text, a newline, then a signature line with the app's
        // share link and a final newline.
        assertEquals("Hi there\n-- Fatafat Samachar https://app-share.example/viralsi\n", share.getStringExtra(Intent.EXTRA_TEXT));

        // This button aims the same text straight at the com.whatsapp package instead of going
        // through a chooser.
        view(activity, 0, R.id.shareQuotes).performClick();
        Intent whatsApp = started();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi there\n"));

        // without WhatsApp the send fails and says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // installed activity resolves, which is how this third share reaches its toast.
        view(activity, 0, R.id.shareQuotesWrapper).performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        // All three share clicks raised the server's count for s9 to 3, and the count is polled
        // because the update arrives after the click returns.
        waitUntil(() -> Integer.valueOf(3).equals(servers.server.socialUpdates.get("s9")));
    }

    @Test
    public void theImageSharesComposeTheRowImageWithTheStrip() throws Exception {
        SocialActivity activity = feed(row(50).put("social_id", "s5"));
        ImageView image = (ImageView) view(activity, 0, R.id.rashifalFullImage);
        // Sizes are read from the laid-out row, and the composed images keep its width and add a
        // fixed strip height.
        int width = image.getWidth(), height = image.getHeight();
        assertTrue(width > 0 && height > 0);
        // FileProvider URI expected for the file that is written to images/image.png in the cache
        // directory.
        Uri photo = Uri.parse("content://com.news.fatafat.fileprovider/shared_images/image.png");

        view(activity, 0, R.id.shareHome).performClick();
        // Moves the looper clock 400 ms, so work the click posts for up to that delay has run
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(photo, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Bitmap composed = BitmapFactory.decodeFile(new File(activity.getCacheDir(), "images/image.png").getPath());
        assertEquals(width, composed.getWidth());
        // The saved image is the row image plus 100 px in height: a 300×200 image gives a 300×300
        // file.
        assertEquals(height + 100, composed.getHeight());

        view(activity, 0, R.id.shareHomeWa).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The toast is checked, yet an intent for com.whatsapp carrying the same stream is still
        // recorded.
        assertEquals("Whatsapp not found", ShadowToast.getTextOfLatestToast());
        Intent whatsApp = started();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(photo, whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));

        view(activity, 0, R.id.shareHomefb).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("Facebook not found", ShadowToast.getTextOfLatestToast());
        // The Facebook share shows an alert dialog titled with the hashtag, whose view is an
        // ImageView holding the composed bitmap.
        AlertDialog facebook = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("#FatafatSamachar", shadowOf(facebook).getTitle().toString());
        Bitmap posted = ((BitmapDrawable) ((ImageView) shadowOf(facebook).getView()).getDrawable()).getBitmap();
        assertEquals(width, posted.getWidth());
        // This composition adds 90 px rather than the 100 px of the saved file.
        assertEquals(height + 90, posted.getHeight());
        // Three share clicks again raise the count for this row's social_id to 3.
        waitUntil(() -> Integer.valueOf(3).equals(servers.server.socialUpdates.get("s5")));
    }
}
