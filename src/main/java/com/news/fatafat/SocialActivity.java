/*
 * Shows one category of social posts as an endless list. pullToRefresh fetches page 1 through a
 * caching request and replaces the list. A scroll listener calls loadNextPage for pages 2 and up,
 * which append rows to movieList, the list the adapter reads. Both paths share integer flags
 * (firstRequestCompleted, canMakeNextRequest, ajaxCount, ajaxCountRevert and two retry flags) that
 * decide when a next page may be requested, re-ask for a failed page and stop paging once the feed
 * ends. Failed loads are retried through delayed runnables on retryRequest, which onDestroy
 * clears, and the other public methods share text or watermarked images, report share counts to
 * the server and open other screens.
 */
package com.news.fatafat;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.news.fatafat.adater.CustomListAdapter_social;
import com.news.fatafat.app.AppController;
import com.news.fatafat.model.MovieHome;
import com.news.fatafat.util.CacheRequest;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialActivity extends AppCompatActivity {

    private String android_id;
    /**
     * Rows shown by the adapter, which is built over this same list object, so every change here
     * must be followed by notifyDataSetChanged. Besides server rows it may end with one
     * placeholder row: coding 99 is added when a page request starts and coding 98 after it fails,
     * both added and removed only by loadNextPage.
     */
    private List<MovieHome> movieList = new ArrayList<MovieHome>();
    private RecyclerView listView;
    private CustomListAdapter_social adapter;
    /**
     * Category from the intent's "key" extra, sent as the category parameter of every feed URL.
     */
    String msg;
    String msgName;
    /**
     * Per-block bookkeeping with room for 1000 blocks; pullToRefresh writes only slot 0 (the first
     * page's row count and its start index 0), and clearListData zeroes every slot.
     */
    private int[] newsSize = new int[1000];
    private int[] newsBlockstartingIndex = new int[1000];
    /**
     * Slot 0 is true when the first page's response reported a network time of 0 ms.
     */
    private boolean[] wasCached = new boolean[1000];
    private static final String PREF_NAME = "HomePref";
    String stateValue;
    DialogInterface dialog;
    /**
     * Set to 1 by a failed page load so the next scroll trigger asks for the same page again
     * instead of the following one; the scroll listener and any non-empty page clear it.
     */
    private int ajaxCountRevert = 0;
    /**
     * True while movieList ends with a placeholder row of coding 99 or 98, so loadNextPage never
     * adds a second one.
     */
    private boolean loaderShown = false;
    // The page request in flight, dropped by a refresh
    private JsonArrayRequest pageRequest;
    /**
     * 0 while pullToRefresh waits for page 1; scroll paging starts only after clearListData or the
     * error paths set it to 1.
     */
    private int firstRequestCompleted = 0;
    // Index of page to be loaded next
    private int ajaxCount = 1;
    /**
     * 1 when a next-page request may start. loadNextPage and a swipe refresh set it to 0; both
     * loadNextPage listeners, the page-1 success listener and the page-1 error path with 10 or
     * more rows set it back to 1.
     */
    private int canMakeNextRequest = 1;
    int dainikTimeValidity = 1;
     AlertDialog.Builder alert;

    /**
     * Snapshot taken from the layout manager on each downward scroll, used by the near-end test.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    // Check if content reaches end
    int homeContentEnds = 0;

    /**
     * 1 while a gotToGetLastNews retry is posted and has not yet run, so repeated page failures
     * post only one retry.
     */
    int gettingLastNewsInprogress = 0;
    /**
     * 1 from the moment gotToGetLastNews reloads a page until a page with at least one item
     * arrives; while it is 1, scrolling starts no page load.
     */
    int gotTogetLastNewsProgress = 0;

    View Offline;
    View retryButton;
    ProgressBar progress;
    /**
     * Created with the activity on the main thread, so the delayed retry runnables it runs may
     * touch views.
     */
    final Handler retryRequest = new Handler();
    String myInt;
    LinearLayoutManager mLayoutManager;
    Long lanSettings;
    private SwipeRefreshLayout swipeContainer;

    /**
     * content_id from the latest coding 47 row, sent with each next page; "0" (its reset value) or
     * an empty string sends "none" instead.
     */
    String globalContentId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_home);
        Toolbar toolbar = findViewById(R.id.tToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        msg = getIntent().getExtras().getString("key");
        msgName = getIntent().getExtras().getString("name");
        try {
            getSupportActionBar().setTitle(msgName);
        } catch (Exception e) {
            getSupportActionBar().setTitle("फटाफट समाचार");
        }

        listView = findViewById(R.id.list1);
        adapter = new CustomListAdapter_social(this, this, movieList, this);

        AppController application = (AppController) getApplication();

        progress = findViewById(R.id.pbHeaderProgress);

        Offline = findViewById(R.id.retryLayout);

        retryButton = findViewById(R.id.retryButton);

        // movieList is a fresh empty field at this point, so the list always starts hidden behind
        // the spinner until clearListData shows it.
        if (movieList.size() == 0) {
            listView.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.GONE);
        }

        // Hides the offline view and reloads page 1; the paging state is left for clearListData to
        // reset once the answer parses.
        retryButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Offline.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                pullToRefresh();
            }
        });

        mLayoutManager =  new LinearLayoutManager(getApplicationContext());
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging, so scrolling up near the end never
                // loads a page.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    // Fires when the last visible row is within five rows of the end: with 20
                    // rows, first visible position 12 and 4 rows on screen, 4 + 12 + 5 = 21 >= 20
                    // loads the next page.
                    if ((visibleItemCount + pastVisiblesItems +5) >= totalItemCount) {
                        // Waits for page 1 to finish, for no page request to be in flight and for
                        // no gotToGetLastNews reload to be awaiting its answer.
                        if(firstRequestCompleted == 1 && canMakeNextRequest == 1 && gotTogetLastNewsProgress == 0) {
                            // After a failed page the counter is not advanced, so the same page
                            // number is requested again; adding the just-cleared revert value adds
                            // 0.
                            if(ajaxCountRevert == 1) {
                                ajaxCountRevert = 0;
                                ajaxCount+=ajaxCountRevert;
                            } else {
                                ajaxCount++;
                            }

                            // Page 1 comes only from pullToRefresh. Once the feed has ended no
                            // request is made, though ajaxCount still advances on each trigger
                            // until clearListData resets it to 1.
                            if (ajaxCount != 1) {
                                if(homeContentEnds != 1){
                                    loadNextPage(ajaxCount);
                                }
                            }
                        }
                    }
                }
            }
        });

        swipeContainer = findViewById(R.id.swipeContainer);

        // A swipe first blocks scroll paging; the page-1 listeners release it again.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                canMakeNextRequest = 0;
                pullToRefresh();
            }
        });
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);

        // The spinner stays visible until clearListData or the offline view replaces it.
        pullToRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the given page and appends it to the list. canMakeNextRequest stays 0 until either listener
     * runs, so scrolling cannot start a second request meanwhile.
     */
    public void loadNextPage(int page) {
        canMakeNextRequest = 0;
        try {
            // stateValue is refreshed from the preference that showState writes, falling back to
            // "none" when reading fails.
            SharedPreferences settings = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            stateValue = settings.getString("stateSelected", "none");
        } catch(Exception e) {
            stateValue = "none";
        }

        String currentContentId = "none";
        if (!globalContentId.equals("0") && !globalContentId.equals("")) {
            currentContentId = globalContentId;
        } else {
            currentContentId = "none";
        }

        // The page number travels as the version parameter: page 3 with no section id sends
        // version=3 and content_id=none.
        String url = "https://content-api.example/v21/social.php?category=" + msg + "&version=" + page + "&content_id=" + currentContentId;

        // Appends a coding 99 placeholder row unless one is already there; after a failed load the
        // coding 98 row stays and loaderShown remains true, so retries add nothing.
        if(!loaderShown) {
            loaderShown = true;
            MovieHome movie = new MovieHome();
            movie.setCoding(99);
            movieList.add(movie);
            adapter.notifyDataSetChanged();
        }

        JsonArrayRequest jreq_with_headers = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Released first, so scrolling may request again even if parsing below
                        // fails.
                        canMakeNextRequest = 1;
                        // An empty page ends the feed, and its placeholder row goes.
                        if (response.length() == 0 && loaderShown) {
                            loaderShown = false;
                            homeContentEnds = 1;
                            // The row removed here is the trailing placeholder that loaderShown
                            // reported.
                            movieList.remove(movieList.size() - 1);
                        }
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                // These flags are cleared only inside the loop, so an empty array
                                // leaves the retry flags as they were.
                                gotTogetLastNewsProgress = 0;
                                gettingLastNewsInprogress = 0;
                                ajaxCountRevert = 0;
                                // The trailing placeholder is dropped before the first item is
                                // added. The test runs for every item, so a server row of coding
                                // 99 or 98 at the end is also removed when the next item arrives.
                                int listSize = movieList.size();
                                if( movieList.get(listSize-1).getCoding() == 99 || movieList.get(listSize-1).getCoding() == 98 ){
                                    loaderShown = false;
                                    movieList.remove(listSize-1);
                                }

                                JSONObject obj = response.getJSONObject(i);
                                MovieHome movie = new MovieHome();

                                // Each key is optional; a missing key leaves that MovieHome
                                // property unset, and content_text is stored through setJoke_text.
                                if (obj.has("title")){
                                    movie.setTitle(obj.getString("title"));
                                }
                                if (obj.has("header_text")){
                                    movie.setHeader_text(obj.getString("header_text"));
                                }
                                if (obj.has("coding")){
                                    movie.setCoding(obj.getInt("coding"));

                                    // Check if its section (content_id), then getting it as global.
                                    if (obj.getInt("coding") == 47) {
                                        if (obj.has("content_id")){
                                            // Later page URLs carry this id as content_id; the
                                            // last coding 47 row seen wins.
                                            globalContentId = obj.getString("content_id");
                                        }
                                    }

                                    // Check if content_ends coding, then getting the global in a form of boolean.
                                    if (obj.getInt("coding") == 48) {
                                        homeContentEnds = 1;
                                    }
                                }
                                if (obj.has("logo")){
                                    movie.setLogo(obj.getString("logo"));
                                }
                                if (obj.has("time_created")){
                                    movie.settime_created(obj.getString("time_created"));
                                }
                                if (obj.has("image")){
                                    movie.setImage(obj.getString("image"));
                                }
                                if (obj.has("publisher_name")){
                                    movie.setPublisher_name(obj.getString("publisher_name"));
                                }
                                if (obj.has("open")){
                                    movie.setOpen(obj.getInt("open"));
                                }
                                if (obj.has("content_text")){
                                    movie.setJoke_text(obj.getString("content_text"));
                                }
                                if (obj.has("entity_id")){
                                    movie.setEntity_id(obj.getString("entity_id"));
                                }
                                if (obj.has("footer_text")){
                                    movie.setFooter_text(obj.getString("footer_text"));
                                }
                                if (obj.has("image_url")){
                                    movie.setImage_url(obj.getString("image_url"));
                                }
                                if (obj.has("webview")){
                                    movie.setWebview(obj.getString("webview"));
                                }
                                if (obj.has("open_webviewurl")){
                                    movie.setWebviewOpen(obj.getString("open_webviewurl"));
                                }
                                if (obj.has("content_id")){
                                    movie.setContent_id(obj.getString("content_id"));
                                }
                                if (obj.has("rating")){
                                    // rating may be any JSON number, integer or decimal, and is
                                    // widened to double.
                                    movie.setRating(((Number) obj.get("rating")).doubleValue());
                                }
                                if (obj.has("link")){
                                    movie.setnewsLink(obj.getString("link"));
                                }
                                if (obj.has("share_link")){
                                    movie.setshareLink(obj.getString("share_link"));
                                }
                                if (obj.has("whatsapp_count")){
                                    movie.setWhatsAppCount(obj.getString("whatsapp_count"));
                                }
                                if (obj.has("social_id")){
                                    movie.setSocialId(obj.getString("social_id"));
                                }
                                if (obj.has("quote_color")){
                                    movie.setquotecolor(obj.getString("quote_color"));
                                }
                                if (obj.has("quote_bgc")){
                                    movie.setquotebgc(obj.getString("quote_bgc"));
                                }
                                movieList.add(movie);

                            } catch (JSONException e) {
                                // A malformed item is skipped and the rest of the page still
                                // loads; for that item the retry flags and placeholder were
                                // already cleared above.
                                e.printStackTrace();
                            }
                        }

                        // One refresh after the loop covers both the added rows and the removed
                        // placeholder.
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // For these four error kinds the trailing placeholder is swapped for a coding 98
                // row; other errors leave the list as it is but still take the retry path below.
                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof ServerError || error instanceof ParseError) {
                    // Only when a placeholder is showing, so a failure never adds a second
                    // trailing row.
                    if(loaderShown) {
                        MovieHome movie = new MovieHome();
                        movie.setCoding(98);

                        int listSize = movieList.size();
                        if( movieList.get(listSize-1).getCoding() == 99 || movieList.get(listSize-1).getCoding() == 98 ){
                            loaderShown = false;
                            movieList.remove(listSize-1);
                        }
                        // Set again after the removal above, so the next loadNextPage keeps the 98
                        // row instead of adding a 99 row.
                        loaderShown = true;
                        movieList.add(movie);
                        adapter.notifyDataSetChanged();
                    }
                }

                // Releases paging and marks the page for re-request, so the next scroll trigger
                // asks for the same ajaxCount.
                canMakeNextRequest = 1;
                ajaxCountRevert = 1;
                // Posts at most one delayed retry at a time. gotToGetLastNews clears the flag when
                // it runs, so a retry that fails again schedules the next one, giving a retry
                // every 2 seconds until a page succeeds or a refresh resets the counter.
                if(gettingLastNewsInprogress == 0) {
                    gettingLastNewsInprogress = 1;
                    retryRequest.postDelayed(gotToGetLastNews, 2000);
                }

                // Hides the spinner whatever the error kind.
                progress.setVisibility(View.GONE);

            }
        });

        // Adding request to request queue
        pageRequest = jreq_with_headers;
        // Remembered in pageRequest above so clearListData can cancel it; a cancelled Volley
        // request delivers to neither listener, so a late page is not appended after the list is
        // rebuilt.
        AppController.getInstance().addToRequestQueue(jreq_with_headers);
    }

    /**
     * Offers the app's store page link as plain text through a chooser.
     */
    public void shareTheApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.news.fatafat";
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        safedk_SocialActivity_startActivity(this, Intent.createChooser(sharingIntent, "Share via"));
    }



    /**
     * Opens the store page with ACTION_VIEW, handled by whichever app claims that link.
     */
    public void rateTheApp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_VIEW);
        shareIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.news.fatafat"));
        safedk_SocialActivity_startActivity(this, shareIntent);
    }

    /**
     * Shares the given link text, unchanged, through a chooser.
     */
    public void shareNewsLink(String contentLink) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = contentLink;
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        safedk_SocialActivity_startActivity(this, Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Reports one share of the given social id to the server and ignores the answer: both
     * listeners are empty, so a failure is silent and nothing is retried. A body that is not a
     * JSON array also ends in the empty error listener.
     */
    public void sendSocialCount(String clickedSocialId) {
        String url = "https://content-api.example/v21/social_update.php?social_id=" + clickedSocialId;
        JsonArrayRequest jreq_with_headers = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        AppController.getInstance().addToRequestQueue(jreq_with_headers);
    }

    /**
     * Copies the post text to the clipboard, counts the share, then offers the text plus a fixed
     * signature line through a chooser. The count request is queued before the chooser opens, so
     * it is sent even if the user cancels.
     */
    public void shareHtml(String htmlRes, String clickedSocialId) {
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", htmlRes);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Copied to clipboard.", Toast.LENGTH_LONG).show();

        sendSocialCount(clickedSocialId);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Fatafat Samachar");
        String shareMessage = htmlRes + "\n" + "-- Fatafat Samachar https://app-share.example/viralsi" + "\n";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        safedk_SocialActivity_startActivity(this, Intent.createChooser(shareIntent, "choose one"));
    }

    /**
     * Sends the text straight to the package set below, skipping the chooser; the share is counted
     * first, so it counts even if that app is missing.
     */
    public void shareHtmlWA(String htmlRes, String clickedSocialId) {
        sendSocialCount(clickedSocialId);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.setType("text/plain");
        // setPackage limits the intent to that one app; when it is not installed, startActivity
        // throws ActivityNotFoundException, which the helper passes on to the catch below.
        sharingIntent.setPackage("com.whatsapp");
        String shareBody = htmlRes + "\n";
         sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + "\n-- Fatafat Samachar https://app-share.example/viralswa" + " \n");

        try {
            safedk_SocialActivity_startActivity(this, sharingIntent);
        } catch(ActivityNotFoundException e) {
            Toast.makeText(this, "WhatsApp not installed",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * yields false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Shares a snapshot of the image view with a watermark band below it through a chooser. The
     * composite is written to images/image.png in the cache dir and handed out as a FileProvider
     * content URI.
     */
    public void shareRashifalImage(ImageView imageView, String clickedSocialId) {
        sendSocialCount(clickedSocialId);

        // The drawing cache holds the view as currently rendered, so the shared image has the
        // view's on-screen size, not the source image's.
        imageView.buildDrawingCache();
        Bitmap actualImage = imageView.getDrawingCache();
        Bitmap waterMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.fs_share_text);
        // The result is 100 px taller than the snapshot: a 600 x 400 view gives a 600 x 500
        // bitmap, with the snapshot drawn at the top through an identity matrix and the
        // watermark's top-left corner placed at y = 400.
        Bitmap result = Bitmap.createBitmap(actualImage.getWidth(), actualImage.getHeight() + 100, actualImage.getConfig());
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(actualImage, matrix, null);
        canvas.drawBitmap(waterMark, 0, actualImage.getHeight(), null);

        File cachePath = new File(this.getCacheDir(), "/images/");
        if (!cachePath.exists()) {
            if (!cachePath.mkdir()) {
                Log.e("ERROR", "Cannot create a directory!");
            } else {
                cachePath.mkdirs();
            }
        }

        // All three image shares write this same file name, so each share replaces the previous
        // image.
        File image = new File(cachePath, "image.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(image);
            result.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Context context = this;
        File imagePath = new File(this.getCacheDir(), "images");
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // cache images directory; otherwise getUriForFile throws IllegalArgumentException.
        Uri photoURI = FileProvider.getUriForFile(this, "com.news.fatafat.fileprovider", new File(imagePath, "image.png"));

        if (photoURI != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI; the MIME type comes from the provider,
            // which derives it from the .png name.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(photoURI, context.getContentResolver().getType(photoURI));
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            safedk_SocialActivity_startActivity(this, Intent.createChooser(intent, "Choose an app"));
        }
    }

    /**
     * Same snapshot and 100 px watermark band as shareRashifalImage, but sent straight to the
     * package set below with a caption in EXTRA_TEXT. The application context's cache dir is the
     * same directory the activity's getCacheDir returns.
     */
    public void shareRashifalImagewa(ImageView imageView, String clickedSocialId) {
        sendSocialCount(clickedSocialId);

        imageView.buildDrawingCache();
        Bitmap actualImage = imageView.getDrawingCache();
        Bitmap waterMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.fs_share_text);
        Bitmap result = Bitmap.createBitmap(actualImage.getWidth(), actualImage.getHeight() + 100, actualImage.getConfig());
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(actualImage, matrix, null);
        canvas.drawBitmap(waterMark, 0, actualImage.getHeight(), null);

        File cachePath = new File(getApplicationContext().getCacheDir(), "/images/");
        if (!cachePath.exists()) {
            if (!cachePath.mkdir()) {
                Log.e("ERROR", "Cannot create a directory!");
            } else {
                cachePath.mkdirs();
            }
        }

        File image = new File(cachePath, "image.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(image);
            result.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Context context = getApplicationContext();
        File imagePath = new File(getApplicationContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "com.news.fatafat.fileprovider", newFile);

        if (photoURI != null) {
            // A missing app only triggers a toast here; the send is still attempted, and its
            // ActivityNotFoundException is caught below.
            boolean app_installed = appInstalledOrNot("com.whatsapp");
            if (!app_installed) {
                Toast.makeText(getApplicationContext(), "Whatsapp not found", Toast.LENGTH_LONG).show();
            }
            Intent intent = new Intent();
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");

            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // setDataAndType replaces the text/plain type set above with the image's MIME type.
            intent.setDataAndType(photoURI, context.getContentResolver().getType(photoURI));
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.putExtra(Intent.EXTRA_TEXT, "~~ Shared via Fatafat Samachar, Download it now https://app-share.example/shareIsocialWA");

            try {
                safedk_SocialActivity_startActivity(this, intent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(), "Whatsapp not found", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the composite with a 90 px band and writes it to the same cache file, then hands the
     * bitmap itself to the Facebook SDK's ShareDialog with a fixed hashtag.
     */
    public void shareRashifalImagefb(ImageView imageView, String clickedSocialId) {
        sendSocialCount(clickedSocialId);
        imageView.buildDrawingCache();
        Bitmap actualImage = imageView.getDrawingCache();
        Bitmap waterMark = BitmapFactory.decodeResource(this.getResources(), R.drawable.fs_share_text);
        Bitmap result = Bitmap.createBitmap(actualImage.getWidth(), actualImage.getHeight() + 90, actualImage.getConfig());
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(actualImage, matrix, null);
        canvas.drawBitmap(waterMark, 0, actualImage.getHeight(), null);

        File cachePath = new File(this.getCacheDir(), "/images/");
        if (!cachePath.exists()) {
            if (!cachePath.mkdir()) {
                Log.e("ERROR", "Cannot create a directory!");
            } else {
                cachePath.mkdirs();
            }
        }

        File image = new File(cachePath, "image.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(image);
            result.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        File imagePath = new File(getApplicationContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "com.news.fatafat.fileprovider", newFile);

        if (photoURI != null) {

            // The check only warns; the share dialog is shown either way.
            boolean app_installed = appInstalledOrNot("com.facebook.katana");
            if (!app_installed) {
                Toast.makeText(getApplicationContext(), "Facebook not found", Toast.LENGTH_LONG).show();
            }

            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(result)
                    .build();
            ShareDialog.show(this, new SharePhotoContent.Builder()
                    .setShareHashtag(new ShareHashtag.Builder()
                            .setHashtag("#FatafatSamachar")
                            .build())
                    .addPhoto(photo)
                    .build());
        }
    }

    /**
     * Opens readMore with the id under "key" and the title under "Title".
     */
    public void openSectionActivity(String msg, String title) {
        Intent i = new Intent(getApplicationContext(), readMore.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", msg);
        bundle.putString("Title", title);

        i.putExtras(bundle);
        safedk_SocialActivity_startActivity(this, i);
    }

    /**
     * Hands the link to any app that handles ACTION_VIEW for it.
     */
    public void openExternalBrowser(String clickedLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickedLink));
        safedk_SocialActivity_startActivity(this, intent);
    }

    /**
     * Opens Main2Activity with the content id under "key" and the source page URL under
     * "publishersURL".
     */
    public void openContentActivity(String msgID, String urlString) {
        Intent i = new Intent(this, Main2Activity.class);

        Bundle bundle = new Bundle();
        bundle.putString("key", msgID);
        bundle.putString("publishersURL", urlString);

        i.putExtras(bundle);
        safedk_SocialActivity_startActivity(this, i);
    }

    /**
     * Shows the link in the in-app FinestWebView browser with JavaScript on, the app's colours and
     * custom open and close animations.
     */
    public void openWebActivity(String clickedWebview) {
        FinestWebView.Builder finestWebViewBuilder = new FinestWebView.Builder(SocialActivity.this);
        finestWebViewBuilder.titleDefault("Fatafat Samachar").toolbarScrollFlags(0).webViewJavaScriptEnabled(true).statusBarColorRes(R.color.colorPrimaryDark)
                .toolbarColorRes(R.color.colorPrimary)
                .titleColorRes(R.color.finestWhite)
                .urlColorRes(R.color.white_smoke)
                .iconDefaultColorRes(R.color.finestWhite)
                .progressBarColorRes(R.color.colorAccent)
                .progressBarHeight(12)
                .showSwipeRefreshLayout(false)
                .dividerHeight(0)
                .gradientDivider(false)
                .setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit, R.anim.activity_close_enter, R.anim.activity_close_exit)
                .show(clickedWebview);
    }

    /**
     * Opens TVActivity with the clicked id under "key".
     */
    public void openTVNews(String ClickedId) {
        Intent i = new Intent(this, TVActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", ClickedId);
        i.putExtras(bundle);
        safedk_SocialActivity_startActivity(this, i);
    }

    /**
     * Opens another instance of this screen for a different category; "key" and "name" are the
     * extras onCreate reads.
     */
    public void openSocialCat(String msg, String clickedName) {
        Intent i = new Intent(this, SocialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", msg);
        bundle.putString("name", clickedName);
        i.putExtras(bundle);
        safedk_SocialActivity_startActivity(this, i);
    }

    /**
     * Shows a dialog listing twelve states by Hindi name. Picking one stores its hyphenated
     * English key as stateSelected in HomePref, the preference loadNextPage reads, and then
     * reloads page 1.
     */
    public void showState() {

        // The builder is also kept in the alert field.
        final AlertDialog alertChild3 = (alert = new AlertDialog.Builder(this)).create();
        ListView modeList = new ListView(this);
        final String[] stringArray = new String[] {"उत्तर प्रदेश", "बिहार", "राजस्थान", "मध्य प्रदेश", "दिल्ली", "उत्तराखंड", "हरियाणा", "पंजाब", "झारखंड", "छत्तीसगढ़", "हिमाचल प्रदेश", "जम्मू और कश्मीर"};
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, stringArray);

        modeList.setAdapter(modeAdapter);
        alertChild3.setTitle("अपना राज्य चुनें");
        alertChild3.setView(modeList);
        alertChild3.show();

        // Setting the listener after show() has no effect on behaviour, since clicks can only be
        // handled once this main-thread call returns.
        modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedFromList = (stringArray[position]);

                SharedPreferences setLan = getApplicationContext().getSharedPreferences("HomePref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = setLan.edit();
                // Maps the shown name to its key, for example बिहार to Bihar; the names are
                // matched exactly against the same array the dialog lists.
                editor.putString("stateSelected", (selectedFromList.equals("उत्तर प्रदेश") ? "Uttar-Pradesh" : selectedFromList.equals("बिहार") ? "Bihar" : selectedFromList.equals("राजस्थान") ? "Rajasthan" : selectedFromList.equals("मध्य प्रदेश") ? "Madhya-Pradesh" : selectedFromList.equals("दिल्ली") ? "Delhi" : selectedFromList.equals("उत्तराखंड") ? "Uttarakhand" : selectedFromList.equals("हरियाणा") ? "Haryana" : selectedFromList.equals("पंजाब") ? "Punjab" : selectedFromList.equals("झारखंड") ? "Jharkhand" : selectedFromList.equals("छत्तीसगढ़") ? "Chhattisgarh" : selectedFromList.equals("हिमाचल प्रदेश") ? "Himachal-Pradesh" : selectedFromList.equals("जम्मू और कश्मीर") ? "Jammu-and-Kashmir" : "morgan"));
                // commit writes synchronously, so the value is stored before pullToRefresh runs.
                editor.commit();

                alertChild3.dismiss();
                pullToRefresh();

            }
        });
    }

    // Retries loading the first page.
    final Runnable gotToGetFirstNews = new Runnable() {
        @Override
        public void run() {
            // Posted by pullToRefresh's error listener while fewer than 10 rows are shown; each
            // run starts a fresh page-1 request.
            pullToRefresh();
        }
    };

    // When pagination does not work.
    final Runnable gotToGetLastNews = new Runnable() {
        @Override
        public void run() {
            // Skips the retry while a request holds the paging lock, or after a refresh has reset
            // ajaxCount to 1; in both cases the chain of retries stops here.
            if(canMakeNextRequest == 1) {
                if(ajaxCount != 1) {
                    // Blocks scroll-driven loads until this reload brings a non-empty page, and
                    // clears the posted flag so a new failure can post the next retry.
                    gotTogetLastNewsProgress = 1;
                    gettingLastNewsInprogress = 0;
                    // ajaxCount was not advanced after the failure, so this asks for the same page
                    // again.
                    loadNextPage(ajaxCount);
                }
            }
        }
    };

    /**
     * Resets everything tied to the current list before page 1's rows are added: rows, block
     * bookkeeping, section id, end flag, page counter and two retry flags. It cancels any page
     * request still pending so a late answer cannot append to the new list, and switches the
     * screen from the spinner or offline view to the list.
     */
    public void clearListData() {
        movieList.clear();
        Arrays.fill(wasCached, false);
        Arrays.fill(newsSize, 0);
        Arrays.fill(newsBlockstartingIndex, 0);
        // Marks page 1 as done so scroll paging may start; the next trigger advances ajaxCount
        // from 1 to 2.
        firstRequestCompleted = 1;
        globalContentId = "0";
        homeContentEnds = 0;
        ajaxCount = 1;
        ajaxCountRevert = 0;
        gotTogetLastNewsProgress = 0;
        loaderShown = false;
        if (pageRequest != null) {
            pageRequest.cancel();
        }

        swipeContainer.setRefreshing(false);
        Offline.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    /**
     * Requests page 1 through CacheRequest and, once the body parses as a JSON array, replaces the
     * whole list with its rows. Item parsing matches loadNextPage but touches no placeholder row.
     */
    public void pullToRefresh() {
        String urlF = "https://content-api.example/v21/social.php?category=" + msg + "&version=1";
        // Holds off scroll paging until this request ends in one of its listeners.
        firstRequestCompleted = 0;

        CacheRequest cachedReq = new CacheRequest(Request.Method.GET,
                urlF, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                try {
                    // UTF-8 is a charset every Java platform must support, so the encoding catch
                    // below is not expected to run.
                    String jsonString = new String(response.data, "UTF-8");

                    JSONArray jsonArray = new JSONArray(jsonString);

                    // Cleared only after the body has parsed, so a bad answer leaves the current
                    // rows in place.
                    clearListData();

                    newsSize[0] = jsonArray.length();

                    newsBlockstartingIndex[0] = 0;

                    // A network time of 0 ms is taken to mean the answer came from the cache.
                    if(response.networkTimeMs == 0) {
                        wasCached[0] = true;
                    } else {
                        wasCached[0] = false;
                    }

                    // Unlike loadNextPage, page-1 items do not touch the retry flags;
                    // clearListData has already reset ajaxCountRevert and
                    // gotTogetLastNewsProgress.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            MovieHome movie = new MovieHome();

                            if (obj.has("title")){
                                movie.setTitle(obj.getString("title"));
                            }
                            if (obj.has("header_text")){
                                movie.setHeader_text(obj.getString("header_text"));
                            }
                            if (obj.has("coding")){
                                movie.setCoding(obj.getInt("coding"));

                                // Check if its section (content_id), then getting it as global.
                                if (obj.getInt("coding") == 47) {
                                    if (obj.has("content_id")){
                                        globalContentId = obj.getString("content_id");
                                    }
                                }

                                // Check if content_ends coding, then getting the global in a form of boolean.
                                if (obj.getInt("coding") == 48) {
                                    homeContentEnds = 1;
                                }
                            }
                            if (obj.has("logo")){
                                movie.setLogo(obj.getString("logo"));
                            }
                            if (obj.has("time_created")){
                                movie.settime_created(obj.getString("time_created"));
                            }
                            if (obj.has("image")){
                                movie.setImage(obj.getString("image"));
                            }
                            if (obj.has("publisher_name")){
                                movie.setPublisher_name(obj.getString("publisher_name"));
                            }
                            if (obj.has("open")){
                                movie.setOpen(obj.getInt("open"));
                            }
                            if (obj.has("content_text")){
                                movie.setJoke_text(obj.getString("content_text"));
                            }
                            if (obj.has("entity_id")){
                                movie.setEntity_id(obj.getString("entity_id"));
                            }
                            if (obj.has("footer_text")){
                                movie.setFooter_text(obj.getString("footer_text"));
                            }
                            if (obj.has("image_url")){
                                movie.setImage_url(obj.getString("image_url"));
                            }
                            if (obj.has("webview")){
                                movie.setWebview(obj.getString("webview"));
                            }
                            if (obj.has("open_webviewurl")){
                                movie.setWebviewOpen(obj.getString("open_webviewurl"));
                            }
                            if (obj.has("content_id")){
                                movie.setContent_id(obj.getString("content_id"));
                            }
                            if (obj.has("rating")){
                                movie.setRating(((Number) obj.get("rating")).doubleValue());
                            }
                            if (obj.has("link")){
                                movie.setnewsLink(obj.getString("link"));
                            }
                            if (obj.has("link")){
                                movie.setnewsLink(obj.getString("link"));
                            }
                            if (obj.has("share_link")){
                                movie.setshareLink(obj.getString("share_link"));
                            }
                            if (obj.has("whatsapp_count")){
                                movie.setWhatsAppCount(obj.getString("whatsapp_count"));
                            }
                            if (obj.has("social_id")){
                                movie.setSocialId(obj.getString("social_id"));
                            }
                            if (obj.has("quote_color")){
                                movie.setquotecolor(obj.getString("quote_color"));
                            }
                            if (obj.has("quote_bgc")){
                                movie.setquotebgc(obj.getString("quote_bgc"));
                            }

                            movieList.add(movie);
                        } catch (JSONException e) {
                            // A malformed item is skipped and the rest of the page still loads.
                            e.printStackTrace();
                        }
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An answer that is no list keeps the rows shown, or shows the offline view.
                    swipeContainer.setRefreshing(false);
                    firstRequestCompleted = 1;
                    if (movieList.size() == 0) {
                        Offline.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                    }
                }
                // Runs on every path, including the parse failures, and then releases scroll
                // paging.
                adapter.notifyDataSetChanged();
                canMakeNextRequest = 1;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Retries the first page 2 seconds later while the list holds fewer than 10 rows,
                // including retries that fail again; with more, the rows stay and paging goes on.
                if(movieList.size() < 10) {
                    retryRequest.postDelayed(gotToGetFirstNews, 2000);
                } else {
                    swipeContainer.setRefreshing(false);
                    firstRequestCompleted = 1;
                    canMakeNextRequest = 1;
                }
                // An empty list shows the offline view with its retry button while the automatic
                // retry keeps running.
                if(movieList.size() == 0){
                    Offline.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    VolleyLog.d("hello", "ErrorTest: " + error.getMessage());
                }
            }
        });

        AppController.getInstance().addToRequestQueue(cachedReq);
    }

    @Override
    protected void onDestroy() {
        // Drops pending retries so neither runnable starts a load after the screen is gone.
        retryRequest.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Starts the intent from the given activity after writing a fixed trace line through Logger; a
     * null intent is ignored. Exceptions from startActivity, such as ActivityNotFoundException,
     * reach the caller.
     */
    public static void safedk_SocialActivity_startActivity(SocialActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/news/fatafat/SocialActivity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) return;

        activity.startActivity(intent);
    }
}
