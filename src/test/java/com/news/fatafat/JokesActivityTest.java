/*
 * Drives JokesActivity under Robolectric. One test checks the URL it loads, the share bridge it
 * exposes to page scripts as "Android", and how its WebViewClient splits links on the same site
 * from outside links. The other starts it with no active network and checks that the retry screen
 * replaces the web view until a retry and a finished load. Both tests build the activity through
 * start().
 */
package com.news.fatafat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JokesActivityTest {
    /**
     * Builds the activity with an explicit intent and runs setup(), the full create, start and
     * resume. By the time it returns, the first load and the web view's client and script bridge
     * are already in place.
     */
    private JokesActivity start() {
        return Robolectric.buildActivity(JokesActivity.class, new Intent(RuntimeEnvironment.getApplication(), JokesActivity.class)).setup().get();
    }

    @Test
    public void loadsTheJokesSiteWithTheBridgeSharesJokesAndSendsOutsideLinksOut() {
        JokesActivity activity = start();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        // ShadowWebView records loads instead of fetching them, so this is the URL the activity
        // asked for.
        assertEquals("https://jokes.example", shadow.getLastLoadedUrl());

        ((JokesActivity.WebAppInterface) shadow.getJavascriptInterface("Android")).shareJoke("Two fish in a tank");
        // Sharing must start a chooser that wraps the send intent. The joke is checked only as a
        // prefix, so text appended after it still passes.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Two fish in a tank"));

        WebViewClient client = shadow.getWebViewClient();
        // false lets the WebView load a page of the same site itself. true means the activity took
        // the link over, here by starting an ACTION_VIEW for the outside URL.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://jokes.example/page/2"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://other.example/joke"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://other.example/joke"), view.getData());
        // Only the outside link started an activity; the in-site page started none.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineAtStartShowsTheRetryScreenAndRetryReloads() {
        // Clearing the active network info makes the activity see no connection when it starts.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        JokesActivity activity = start();
        WebView webView = activity.findViewById(R.id.webView);
        View retryLayout = activity.findViewById(R.id.retryLayout);
        // Robolectric never finishes a page on its own, so the test calls onPageFinished by hand.
        // With no network, that call must swap in the retry layout.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://jokes.example");
        assertEquals(View.VISIBLE, retryLayout.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // The retry hides its layout and reloads once. The web view shows again only at the next
        // page finish, which is again called by hand.
        activity.findViewById(R.id.retryButton).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals(View.GONE, retryLayout.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://jokes.example");
        assertEquals(View.VISIBLE, webView.getVisibility());
    }
}
