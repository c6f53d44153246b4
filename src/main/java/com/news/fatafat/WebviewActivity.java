package com.news.fatafat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.net.URISyntaxException;

public class WebviewActivity extends AppCompatActivity {

	ProgressBar loader_progress;
	WebView mWebView;
	TextView offline, loader_text;
	private AdView adView;
	private com.google.android.gms.ads.AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("NewsO");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		Intent tabIntent = getIntent();
		Bundle extras = tabIntent.getExtras();
		// extras is null when the screen is opened by a link without extras, which sends it to the
		// query-parameter branch.
		String weburl = extras != null ? extras.getString("key") : null;

		// Opened from an app link: the URL comes as a query parameter, and only a page on the link's own host is shown
		if(weburl==null) {
			Uri link = getIntent().getData();
			weburl = link.getQueryParameter("key");
			if (weburl == null || !link.getHost().equals(Uri.parse(weburl).getHost())) {
				finish();
				return;
			}
		}

		mWebView = findViewById(R.id.webview);
		loader_text = findViewById(R.id.loader_text);
		loader_progress = findViewById(R.id.loader_progress);

		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(weburl);
		// This is a static setting, so it applies to every WebView in the app process.
		WebView.setWebContentsDebuggingEnabled(true);
		// This client replaces the plain one set above, and it handles the page callbacks.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Connectivity is checked again after every page finishes, so a load that fails
				// while offline shows the offline text instead of an error page.
				if (!isNetworkAvailable()) {
					loader_text.setVisibility(View.VISIBLE);
					loader_progress.setVisibility(View.GONE);
					mWebView.setVisibility(View.GONE);
				} else {
					hideLoader();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load the page itself; the prefix check matches
				// both http and https.
				if (url.startsWith("http")) {
					// Let the WebView load http(s) pages itself
					return false;
				} else {
					// Otherwise allow the OS to handle things like tel, mailto, etc.
					Uri uri = Uri.parse(url);
					PackageManager packageManager = getPackageManager();
					Intent browserIntent = new Intent(Intent.ACTION_VIEW)
							.setData(uri);
					// Plain schemes such as tel: or mailto: open in any app that declares it can
					// handle them.
					if (browserIntent.resolveActivity(packageManager) != null) {
						startActivity(browserIntent);
						return true;
					}
					if (url.startsWith("intent:")) {
						try {
							// BROWSABLE plus a cleared component and selector make the intent
							// resolve only like a link a browser would open, not as a call to a
							// named component.
							browserIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
							browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
							browserIntent.setComponent(null);
							browserIntent.setSelector(null);
							if (browserIntent.resolveActivity(WebviewActivity.this.getPackageManager()) != null) {
								startActivity(browserIntent);
								return true;
							}
							// App not installed: try the fallback URL, then the Play Store
							String fallbackUrl = browserIntent.getStringExtra("browser_fallback_url");
							if (fallbackUrl != null) {
								view.loadUrl(fallbackUrl);
								return true;
							}
							browserIntent = new Intent(Intent.ACTION_VIEW)
									.setData(Uri.parse("market://details?id=" + browserIntent.getPackage()));
							if (browserIntent.resolveActivity(packageManager) != null) {
								startActivity(browserIntent);
								return true;
							}

						} catch (URISyntaxException e) {
							// A malformed intent: URL is consumed and nothing is loaded.
							return true;
						}
					}
				}
				// Any non-http URL that no step above handled is blocked and never loaded.
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
		});
		// Covers a screen opened while offline, before any page has finished loading.
		if (!isNetworkAvailable()) {
			loader_text.setVisibility(View.VISIBLE);
			loader_progress.setVisibility(View.GONE);
			mWebView.setVisibility(View.GONE);
		}
		// Only this ad view is destroyed in onDestroy; the AdMob view comes from the layout.
		adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(adView);
		adView.loadAd();
		mAdView = findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());

	}


	@Override
	public void onBackPressed() {
		// Steps back through the pages visited in the WebView before closing the screen.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			// Uses the same slide animation as the back key when it leaves the screen.
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
		return super.onOptionsItemSelected(item);
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Called once a page finishes loading while online, and it reverses the offline view.
	 */
	public void hideLoader() {
		loader_progress.setVisibility(View.GONE);
		loader_text.setVisibility(View.GONE);
		mWebView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
