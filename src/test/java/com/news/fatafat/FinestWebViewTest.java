package com.news.fatafat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FinestWebViewTest {
    @Test
    public void showOpensTheWebScreenWithTheUrlAndTitle() {
        String url = "https://content-api.example/story.html";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new FinestWebView.Builder(caller).titleDefault("Fatafat Samachar").webViewJavaScriptEnabled(true).show(url);
        Intent started = shadowOf(caller).getNextStartedActivity();

        FinestWebViewActivity screen = Robolectric.buildActivity(FinestWebViewActivity.class, started).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) root.getChildAt(3);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        ArrayList<View> titles = new ArrayList<>();
        root.findViewsWithText(titles, "Fatafat Samachar", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
    }
}
