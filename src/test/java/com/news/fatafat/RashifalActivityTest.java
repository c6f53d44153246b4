/*
 * Starts RashifalActivity with the server down and expects the retry layout with no progress
 * showing. It then brings the server up and checks that a retry loads horoscope.html into the web
 * view unchanged as text/html. The retry must also hide the retry layout and set the action bar
 * title.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RashifalActivityTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    @Test
    public void withTheServerDownRetryLoadsTheHoroscopeOnceItIsBack() throws Exception {
        // The non-ASCII heading makes the equality check below also cover the UTF-8 text, from the
        // file the rule writes to the web view.
        String html = "<h1>मेष</h1><p>A good day.</p>";
        servers.put("horoscope.html", html);
        servers.down();
        RashifalActivity activity = Robolectric.buildActivity(RashifalActivity.class, new Intent(RuntimeEnvironment.getApplication(), RashifalActivity.class)).setup().get();
        View retryLayout = activity.findViewById(R.id.retryLayout);
        WebView webView = activity.findViewById(R.id.webView);
        // The failed fetch is reported asynchronously, so the looper runs until the retry layout
        // appears.
        waitUntil(() -> retryLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.webViewProgress).getVisibility());

        servers.up();
        activity.findViewById(R.id.retryButton).performClick();
        // The page reaches the web view through loadDataWithBaseURL, whose record stays null until
        // the answer arrives.
        waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals(html, loaded.data);
        assertEquals("text/html", loaded.mimeType);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, retryLayout.getVisibility());
        assertEquals("फटाफट राशिफल", activity.getSupportActionBar().getTitle());
    }
}
