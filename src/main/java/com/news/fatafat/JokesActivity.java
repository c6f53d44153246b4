/*
 * Shows a jokes web page in a WebView, with a progress bar and an offline/retry view. A JavaScript
 * bridge named "Android" lets the page show toasts and share joke text. The flag
 * willSuccessFullyOpen links the pieces: the offline check and onReceivedError clear it, the retry
 * button sets it again and reloads, and onPageFinished reveals the WebView only while it is set.
 * WebViewClientImpl keeps links on the jokes site's own scheme and host inside the WebView and
 * sends all other links to an outside app.
 */
package com.news.fatafat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.news.fatafat.app.AppController;

import java.io.IOException;
import java.io.InputStream;

public class JokesActivity extends AppCompatActivity  {
    private static final String JOKES_URL = "https://jokes.example";
    WebView wv;
    ProgressBar progress;
    View Offline;
    View retryButton;
    /**
     * Cleared by the offline check and by onReceivedError; it stops onPageFinished, which also
     * fires after a failed load, from revealing the WebView over the offline view.
     */
    boolean willSuccessFullyOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController appController = (AppController) getApplication();
        getSupportActionBar().setTitle("फटाफट चुटकुले");
        Offline = findViewById(R.id.retryLayout);
        retryButton = findViewById(R.id.retryButton);
        progress = findViewById(R.id.webViewProgress);
        wv = findViewById(R.id.webView);
        // Page scripts reach WebAppInterface's @JavascriptInterface methods through the global
        // name "Android", for example Android.showToast("text").
        wv.addJavascriptInterface(new WebAppInterface(this), "Android");
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Offline.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                // The flag is set again before reload so that a load that now succeeds reveals the
                // WebView in onPageFinished.
                willSuccessFullyOpen = true;
                wv.reload();
            }
        });
        // When no connected network is found, the offline view is shown first and the flag is
        // cleared, so the load below cannot reveal the WebView until a retry.
        if (!isNetworkAvailable()) {
            progress.setVisibility(View.GONE);
            wv.setVisibility(View.GONE);
            wv.stopLoading();
            willSuccessFullyOpen = false;
            Offline.setVisibility(View.VISIBLE);
            Log.d("what", "onReceivedError: two");
        }
        wv.loadUrl(JOKES_URL);
        wv.getSettings().setJavaScriptEnabled(true);
        // Returning true consumes every long press, which keeps the WebView's text-selection and
        // context menu from appearing.
        wv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        wv.setLongClickable(false);
        wv.setHapticFeedbackEnabled(false);
        WebViewClientImpl webViewClient = new WebViewClientImpl(this);
        wv.setWebViewClient(webViewClient);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);


    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection at all; a network that exists but is not
        // connected also counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public class WebViewClientImpl extends WebViewClient {

        private Activity activity = null;

        public WebViewClientImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest (final WebView view, String url) {
            // Returning null lets the WebView fetch every resource itself.
            return null;
        }

        private WebResourceResponse loadFromAssets(String url, String path, String mimeType, String encoding) {
            AssetManager assetManager = this.activity.getAssets();
            try {
                InputStream inputStream = assetManager.open(path);
                WebResourceResponse response = new WebResourceResponse(mimeType, encoding, inputStream);
                return response;
            } catch (IOException e) {
                Log.e("WEB-APP", "Error loading " + path + " from assets: " + e.getMessage(), e);
                return null;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            Uri home = Uri.parse(JOKES_URL);
            // Only a link with the same scheme and host as JOKES_URL stays in the WebView; for
            // example, another path on the jokes host loads here, while any other host goes to
            // ACTION_VIEW.
            if (home.getScheme().equalsIgnoreCase(uri.getScheme())
                    && home.getHost().equalsIgnoreCase(uri.getHost())) {
                return false;
            }
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Log.e("WEB-APP", "No application to open " + url, e);
            }
            // Returning true tells the WebView not to load the link itself, even when no app could
            // open it.
            return true;

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (willSuccessFullyOpen) {
                progress.setVisibility(View.GONE);
                wv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error hides the WebView and shows the offline view; the retry button is the
            // only way back.
            progress.setVisibility(View.GONE);
            Offline.setVisibility(View.VISIBLE);
            willSuccessFullyOpen=false;
            wv.setVisibility(View.GONE);
            Log.d("what", "onReceivedError: what");
        }

    }

    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Show a toast from the web page */
        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }


        /** Share joke to other app **/
        @JavascriptInterface
        public void shareJoke(String jokeText) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fatafat Jokes");
                // The shared text is the joke followed by a signature line and a link.
                sendIntent.putExtra(Intent.EXTRA_TEXT, jokeText + "\n-- Fatafat Samachar https://links.example/jokes \n\n");
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            }
            catch (Exception e){

            }
        }
    }


}
