package com.news.fatafat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    private static final String PAGE = "https://content-api.example/page.html";

    private WebviewActivity start(Intent intent) {
        return Robolectric.buildActivity(WebviewActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), WebviewActivity.class)).setup().get();
    }

    @Test
    public void loadsKeyHandsOtherSchemesToAppsAndGoesBackInHistoryFirst() {
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(dialer);
        IntentFilter tel = new IntentFilter(Intent.ACTION_VIEW);
        tel.addCategory(Intent.CATEGORY_DEFAULT);
        tel.addDataScheme("tel");
        packages.addIntentFilterForActivity(dialer, tel);

        WebviewActivity activity = start(new Intent().putExtra("key", PAGE));
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, PAGE);
        assertEquals(View.GONE, activity.findViewById(R.id.loader_text).getVisibility());

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://content-api.example/next.html"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"));
        assertEquals(Uri.parse("tel:123"), shadowOf(activity).getNextStartedActivity().getData());
        String fallback = "https://content-api.example/fallback.html";
        assertTrue(client.shouldOverrideUrlLoading(webView,
                "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;S.browser_fallback_url=" + Uri.encode(fallback) + ";end"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(fallback, shadowOf(webView).getLastLoadedUrl());

        // the pages the WebView has shown
        shadowOf(webView).pushEntryToHistory(PAGE);
        shadowOf(webView).pushEntryToHistory(fallback);
        activity.onBackPressed();
        assertEquals(PAGE, webView.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtrasTheLinksKeyIsLoadedAndOfflineShowsTheLoaderText() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String page = "https://links.example/jokes";
        WebviewActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/open?key=" + Uri.encode(page))));
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loader_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loader_progress).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
    }

    @Test
    public void aLinksKeyOnAnotherHostIsNotLoaded() {
        WebviewActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/open?key=" + Uri.encode(PAGE))));
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(activity.isFinishing());
    }
}
