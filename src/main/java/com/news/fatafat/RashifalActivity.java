/*
 * Loads horoscope HTML with a Volley StringRequest and shows it in a WebView through
 * loadDataWithBaseURL, with a progress bar and an offline/retry view. getData runs once in
 * onCreate and again on each retry tap. Success hides both overlays and shows the WebView; failure
 * hides the progress bar and shows the offline view. The WebView never fetches the page itself; it
 * only renders the string the request returns.
 */
package com.news.fatafat;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.news.fatafat.app.AppController;

public class RashifalActivity extends AppCompatActivity  {
    WebView wv;
    ProgressBar progress;
    View Offline;
    View retryButton;
    String url = "https://cdn.example/v21/horoscope.php";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        Toolbar toolbar = findViewById(R.id.tToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppController appController = (AppController) getApplication();
        Offline = findViewById(R.id.retryLayout);
        retryButton = findViewById(R.id.retryButton);
        progress = findViewById(R.id.webViewProgress);
        wv = findViewById(R.id.webView);
        getSupportActionBar().setTitle("फटाफट राशिफल");
        // The request is queued before the WebView settings below are applied; because the
        // response arrives later through a callback, JavaScript is already enabled when the HTML
        // is loaded.
        getData();
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Offline.setVisibility(View.GONE);
                // The progress bar is shown again because the error callback hid it; the next
                // response hides it again.
                progress.setVisibility(View.VISIBLE);
                getData();
            }
        });
        wv.getSettings().setJavaScriptEnabled(true);
        // Consuming every long press blocks text selection and the context menu in the WebView.
        wv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        wv.setLongClickable(false);
        wv.setHapticFeedbackEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);


    }
    public void getData() {




        final String uniqueId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                "https://cdn.example/v21/horoscope.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                progress.setVisibility(View.GONE);
                Offline.setVisibility(View.GONE);
                // With a null base URL, relative links and resources in the returned HTML have no
                // server address to resolve against.
                wv.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
                wv.setVisibility(View.VISIBLE);

            }

        },



                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The WebView is not hidden here, so after a failed retry any page shown
                        // earlier stays under the offline view.
                        progress.setVisibility(View.GONE);
                        Offline.setVisibility(View.VISIBLE);
                        Log.d("Alert", "errorresponse");
                    }
                });

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);
    }
}
