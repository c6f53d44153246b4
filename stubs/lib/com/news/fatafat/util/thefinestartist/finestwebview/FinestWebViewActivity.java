// Stand-in for the FinestWebView library's web screen (see FinestWebView.java): a toolbar with a close button, the
// title and the URL, a divider, a progress bar and a WebView, in the colours and sizes the Builder was given.
package com.news.fatafat.util.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FinestWebViewActivity extends Activity {
    static final String URL = "url", TITLE = "title", JAVASCRIPT = "javaScript", STATUS_BAR_COLOR = "statusBarColor",
            TOOLBAR_COLOR = "toolbarColor", TITLE_COLOR = "titleColor", URL_COLOR = "urlColor", ICON_COLOR = "iconColor",
            PROGRESS_COLOR = "progressColor", PROGRESS_HEIGHT = "progressHeight", DIVIDER_HEIGHT = "dividerHeight",
            CLOSE_ENTER = "closeEnter", CLOSE_EXIT = "closeExit";

    WebView webView;
    TextView title, url;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        getWindow().setStatusBarColor(extras.getInt(STATUS_BAR_COLOR, Color.BLACK));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setBackgroundColor(extras.getInt(TOOLBAR_COLOR, Color.WHITE));
        TextView close = new TextView(this);
        close.setText("✕");
        close.setTextSize(22);
        close.setPadding(24, 12, 24, 12);
        close.setTextColor(extras.getInt(ICON_COLOR, Color.BLACK));
        close.setOnClickListener(v -> finish());
        toolbar.addView(close);
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setText(extras.getString(TITLE));
        title.setTextSize(18);
        title.setTextColor(extras.getInt(TITLE_COLOR, Color.BLACK));
        url = new TextView(this);
        url.setText(extras.getString(URL));
        url.setSingleLine();
        url.setTextColor(extras.getInt(URL_COLOR, Color.GRAY));
        texts.addView(title);
        texts.addView(url);
        toolbar.addView(texts);
        root.addView(toolbar);

        View divider = new View(this);
        divider.setBackgroundColor(Color.LTGRAY);
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, extras.getInt(DIVIDER_HEIGHT, 0));

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressTintList(ColorStateList.valueOf(extras.getInt(PROGRESS_COLOR, Color.BLUE)));
        root.addView(progressBar, ViewGroup.LayoutParams.MATCH_PARENT, extras.getInt(PROGRESS_HEIGHT, 8));

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(extras.getBoolean(JAVASCRIPT, false));
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(extras.getString(URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(getIntent().getIntExtra(CLOSE_ENTER, 0), getIntent().getIntExtra(CLOSE_EXIT, 0));
    }
}
