/*
 * Runs the home feed: it fetches pages of JSON items, turns each into a MovieHome row held in
 * movieList, and shows them through CustomListAdapter_home, which also gets a parallel list of ad
 * views. pullToRefresh loads page 1 through CacheRequest. Once the body parses, clearListData
 * wipes the rows, ads and paging state, and then the new rows go in. After that the scroll
 * listener calls loadNextPage with page numbers from 2 upward, and each page's rows are appended
 * behind a temporary placeholder row. Integer flags shared by the listeners, the response
 * callbacks and two Handler runnables keep one page request in flight, hold paging back until page
 * 1 is done, and schedule retries 2 s after failures. Rows with coding 57 or 59 get a native ad
 * loaded into a slot at the same index, and the remaining public methods share text or images,
 * post share counts, or open other screens.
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
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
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
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.common.reflect.TypeToken;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.com.google.gson.Gson;
import com.news.fatafat.adater.CustomListAdapter_home;
import com.news.fatafat.app.AppController;
import com.news.fatafat.model.MovieHome;
import com.news.fatafat.model.ShortsModel;
import com.news.fatafat.util.CacheRequest;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows, ad slots and paging flags live in fields, not in the view, and most flags are ints used as
 * 0/1 switches. Because setRetainInstance keeps this instance across configuration changes, a
 * recreated view starts from whatever these fields already hold.
 */
public class Fragment_home extends Fragment {
    // Log tag
    private static final String TAG = "MainActivity";
    /**
     * Preferences file that showState writes the chosen state into and that both request builders
     * read back under the key stateSelected.
     */
    private static final String PREF_NAME = "HomePref";
    /**
     * Kept so the scroll listener can read child count, item count and first visible position, and
     * so moveToTop can jump back.
     */
    LinearLayoutManager mLayoutManager;
    /**
     * Native ad views, one slot per row index; a slot stays null until an ad for that row loads.
     * The adapter gets this same list with movieList, so both lists must stay index-aligned.
     */
    private List<MaxNativeAdView> movieListMopub = new ArrayList<>();
    /**
     * The MaxAd behind each filled slot at the same index, kept so that ad can be destroyed when
     * its slot is refilled or the rows are cleared.
     */
    private List<MaxAd> movieListMopubForCleanUp = new ArrayList<>();
    /**
     * All feed rows in display order. The adapter holds this same list object, so it is only ever
     * changed in place with add, remove and clear, never replaced.
     */
    private List<MovieHome> movieList = new ArrayList<>();
    private RecyclerView listView;
    private CustomListAdapter_home adapter;
    private SwipeRefreshLayout swipeContainer;
    /**
     * Device ANDROID_ID, read in onCreateView and sent with every home request.
     */
    private String android_id;
    /**
     * Per-block flags, sizes and start indices. In the code shown only entry 0 is written, by
     * pullToRefresh for page 1, and clearListData zeroes all 1000 entries of all three arrays.
     */
    private boolean wasCached[] = new boolean[1000];
    private int newsSize[] = new int[1000];
    private int newsBlockstartingIndex[] = new int[1000];
    /**
     * Set to 1 after a failed page request so the next scroll trigger repeats the same page number
     * instead of advancing; any item in a later successful page, or clearListData, sets it back to
     * 0.
     */
    private int ajaxCountRevert = 0;
    /**
     * True while the trailing placeholder row (coding 99 while loading, 98 after certain errors)
     * sits at the end of movieList; it stops a second placeholder from being appended.
     */
    private boolean loaderShown = false;
    /**
     * 0 while page 1 is in flight or being retried, 1 once it succeeds or gives up with rows held;
     * scroll paging only runs at 1.
     */
    private int firstRequestCompleted = 0;
    /**
     * Page number sent as "version". Page 1 always goes through pullToRefresh, never through
     * loadNextPage.
     */
    private int ajaxCount = 1;
    /**
     * 1 when a page may be requested. It drops to 0 on each page request, swipe refresh and
     * floating-button refresh, and goes back to 1 when a page answers or fails, when page 1
     * answers, or when page 1 fails with 10 or more rows held.
     */
    private int canMakeNextRequest = 1;
    int dainikTimeValidity = 1;
    /**
     * Becomes 1 when a row with coding 48 or an empty page arrives; the scroll listener then stops
     * requesting pages until clearListData resets it.
     */
    int homeContentEnds = 0;
    /**
     * 1 while a gotToGetLastNews retry is posted, so a run of failures schedules only one pending
     * retry.
     */
    int gettingLastNewsInprogress = 0;
    /**
     * 1 while a retried page request is running; it blocks scroll-triggered requests until an item
     * arrives or clearListData clears it.
     */
    int gotTogetLastNewsProgress = 0;
    /**
     * Posts both retry runnables with a 2 s delay. The no-argument constructor binds it to the
     * looper of the thread that creates the fragment.
     */
    final Handler retryRequest = new Handler();
    /**
     * content_id of the last coding-47 row, sent with every later page request; the value "0"
     * means none has arrived and is sent as "none".
     */
    String globalContentId = "0";
    /**
     * State slug last read from preferences, or "none" when unset or when reading failed.
     */
    String stateValue;
    int mopubLastIndex = -1;
    /**
     * Counts the first pages shown. An ad that comes for the rows of an earlier one is dropped.
     */
    int adRound = 0;
    View view;
    /**
     * Scroll metrics, refreshed on each downward scroll before the end-of-list test.
     */
    int totalItemCount, visibleItemCount, pastVisiblesItems;
    /**
     * timestamp parameter of every home request: "-1" while no install date is stored, otherwise
     * "1" after more than 10 days and "0" up to 10 days, as set in onCreateView.
     */
    String globalTimeStamp = "-1";
    /**
     * Replaced for every ad requested, so it always refers to the loader made most recently.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Most recent next-page request, kept so clearListData can cancel it before new rows go in.
     */
    JsonArrayRequest movieReqlaterfirst;
    String myInt;

    /**
     * Spinner shown before the first rows, and the offline panel with its retry button.
     */
    ProgressBar progress;
    View Offline;
    View retryButton;
    Long lanSettings;

    /**
     * Used only to turn a row's videos array into ShortsModel objects.
     */
    Gson gson = new Gson();

    /**
     * Builds the view around the retained lists. A new adapter wraps the existing movieList and
     * movieListMopub, so rows loaded before a configuration change reappear without a new request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {

        android_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        view = inflater.inflate(R.layout.frag_home, container, false);

        listView = view.findViewById(R.id.list1);
        adapter = new CustomListAdapter_home(getContext(), getActivity(), movieList, this, movieListMopub);
        //Required to avoid refresh on screen rotation
        setRetainInstance(true);

        AppController application = (AppController) getActivity().getApplication();

        progress = view.findViewById(R.id.pbHeaderProgress);
        Offline = view.findViewById(R.id.retryLayout);
        retryButton = view.findViewById(R.id.retryButton);

        // With rows already held, the list stays visible and the spinner is hidden; with none, the
        // list stays hidden until clearListData shows it.
        if (movieList.size() == 0) {
            listView.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.GONE);
        }
        // Derives globalTimeStamp from the install date stored under rta_install_date; a missing
        // or zero date leaves "-1". Example: a date 12 days back gives 12 > 10 and "1", while 10
        // days gives "0". Any failure here is ignored and leaves the earlier value.
        try {
            SharedPreferences settings = application.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
            lanSettings = settings.getLong("rta_install_date", 0);
            if (lanSettings != 0) {
                Long ageMilliseconds = new Date().getTime() - lanSettings;
                Long daysTook = TimeUnit.MILLISECONDS.toDays(ageMilliseconds);
                if (daysTook > 10) {
                    globalTimeStamp = "1";
                } else {
                    globalTimeStamp = "0";
                }
            }
        } catch (Exception x) { /**/ }

        // Retry hides the offline panel, shows the spinner and removes any pending page-1 retry
        // before asking again, so the posted retry and this request do not both run.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Offline.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                retryRequest.removeCallbacks(gotToGetFirstNews);
                pullToRefresh();

            }
        });

        mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);

        // Requests the next page when a downward scroll brings the last visible row within five
        // rows of the end. Example: 20 rows, first visible at 12, 4 on screen: 4 + 12 + 5 = 21 >=
        // 20, so a page is asked for if page 1 is done, no page request or retry is running, and
        // the feed has not ended.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if ((visibleItemCount + pastVisiblesItems + 5) >= totalItemCount) {

                        if (firstRequestCompleted == 1 && canMakeNextRequest == 1 && gotTogetLastNewsProgress == 0) {

                            // After a failed page, ajaxCountRevert makes this trigger reuse the
                            // failed number; otherwise the number advances. Example: page 3 fails,
                            // so the next trigger asks for 3 again, and the one after asks for 4.
                            if (ajaxCountRevert == 1) {
                                ajaxCountRevert = 0;
                                ajaxCount = ajaxCount + 0;
                            } else {
                                ajaxCount = ajaxCount + 1;
                            }
                            // ajaxCount is at least 2 here, so page 1 never goes through loadNextPage.
                            // Nothing is requested once coding 48 has been seen.
                            if (ajaxCount != 1 && homeContentEnds != 1) {
                                loadNextPage(ajaxCount);
                            }


                        }
                    }

                }
            }
        });


        swipeContainer = view.findViewById(R.id.swipeContainer);

        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Stops scroll paging until page 1 answers; its success path, and its error path with
            // 10 or more rows held, set the flag back to 1.
            @Override
            public void onRefresh() {
                canMakeNextRequest = 0;
                pullToRefresh();
            }
        });
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);

        return view;
    }

    //function for native share for apps installation
    public void shareTheApp() {
        // Offers the app's store listing link, with a referral query string, through the system
        // chooser as plain text.
        final String appPackageName = "com.news.fatafat"; // getPackageName() from Context or Activity object
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackageName + "&referrer=utm_source%3Dreferral%26utm_medium%3Dapp%26utm_term%3Dfree%26utm_campaign%3Dusershare");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    //function for Rate in Google play
    public void rateTheApp() {
        final String appPackageName = "com.news.fatafat"; // getPackageName() from Context or Activity object
        // Opens the same store listing link directly with ACTION_VIEW instead of sharing it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName + "&referrer=utm_source%3Dreferral%26utm_medium%3Dapp%26utm_term%3Dfree%26utm_campaign%3Dusershare"));
        startActivity(intent);
    }

    //function for url sharing on different social networks
    public void shareNewsLink(String linkShare) {
        // Sends the given link as plain text through the system chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, linkShare);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public void sendSocialCount(String social_id) {
        // Fire-and-forget counter: social_id is appended to the URL as given, and both the
        // response and any error are ignored.
        String url = "https://api.example/v21/social_update.php?social_id=" + social_id;
        JsonArrayRequest movieReq = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        AppController.getInstance().addToRequestQueue(movieReq);
    }

    public void shareHtml(String shareLink, String social_id) {
        // The link is copied to the clipboard with a toast, the share count is posted, and then
        // the chooser opens with a fixed subject and the link followed by a promotional line.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", shareLink);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Copied to clipboard.", Toast.LENGTH_LONG).show();
        sendSocialCount(social_id);
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        mIntent.setType("text/plain");
        mIntent.putExtra(Intent.EXTRA_SUBJECT, "Fatafat Samachar");
        mIntent.putExtra(Intent.EXTRA_TEXT, shareLink + "\n" + "-- Fatafat Samachar https://share.example/viralhi" + " \n");
        startActivity(Intent.createChooser(mIntent, "choose one"));
    }

    //for whatsapp sharing
    public void shareHtmlWA(String shareLink, String social_id) {
        // The count is posted first, even if the share then fails. setPackage limits the intent to
        // one app, so no chooser appears; if that app is absent, startActivity throws
        // ActivityNotFoundException and a toast is shown instead.
        sendSocialCount(social_id);
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        mIntent.setType("text/plain");
        mIntent.setPackage("com.whatsapp");
        mIntent.putExtra(Intent.EXTRA_TEXT, shareLink + "\n" + "\n-- Fatafat Samachar https://share.example/viralhwa" + " \n");
        try {
            getActivity().startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "WhatsApp not installed", Toast.LENGTH_LONG).show();
        }
    }

    //function to check if App is installed or not.
    private boolean appInstalledOrNot(String uri) {
        // Returns true when the package manager knows the package; getPackageInfo throws
        // NameNotFoundException when it is not installed.
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public void shareRashifalImage(ImageView imageView, String social_id) {
        // Captures the displayed image through the view's drawing cache and stacks the share
        // banner under it on a bitmap 100 px taller. Example: a 720 x 480 capture gives a 720 x
        // 580 bitmap with the banner drawn from y = 480; any part of the banner past the bottom
        // edge is clipped.
        sendSocialCount(social_id);
        imageView.buildDrawingCache();
        Bitmap bm1 = imageView.getDrawingCache();

        Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fs_share_text);
        Bitmap combineBitmap = Bitmap.createBitmap(bm1.getWidth(), bm1.getHeight() + 100, bm1.getConfig());
        Canvas canvas = new Canvas(combineBitmap);

        // draw image to the bottom of the background
        canvas.drawBitmap(bm1, new Matrix(), null);
        // draw the top on the background
        canvas.drawBitmap(shareBitmap, 0, bm1.getHeight(), null);

        File file;
        // Writes into images under the app cache directory, creating it when missing; a failure to
        // create it is only logged.
        File cachePath = new File(getContext().getCacheDir(), "/images/");
        if (cachePath.exists() == false) {
            boolean created = cachePath.mkdir();
            if (created == false) {
                Log.e("ERROR", "Cannot create a directory!");
            } else {
                cachePath.mkdirs();
            }
        }
        // Every share writes the same image.png, so each new share overwrites the last one. PNG is
        // lossless, so the quality argument of 100 has no effect.
        file = new File(cachePath, "image.png");
        FileOutputStream fOutputStream = null;

        try {
            fOutputStream = new FileOutputStream(file);
            combineBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                fOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // The same file is addressed again for FileProvider, which throws IllegalArgumentException
        // if the file lies outside the paths configured for that authority.
        File imagePath = new File(getContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri contentUri = FileProvider.getUriForFile(getContext(), "com.news.fatafat.fileprovider", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI, and the MIME type comes
            // from the provider.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getActivity().getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }

    public void shareRashifalImagewa(ImageView imageView, String social_id) {
        // Builds the same composite as shareRashifalImage, writes it to the same file, and then
        // sends it straight to a single app with a promotional text.
        sendSocialCount(social_id);
        imageView.buildDrawingCache();
        Bitmap bm1 = imageView.getDrawingCache();

        Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fs_share_text);
        Bitmap combineBitmap = Bitmap.createBitmap(bm1.getWidth(), bm1.getHeight() + 100, bm1.getConfig());
        Canvas canvas = new Canvas(combineBitmap);

        // draw image to the bottom of the background
        canvas.drawBitmap(bm1, new Matrix(), null);
        // draw the top on the background
        canvas.drawBitmap(shareBitmap, 0, bm1.getHeight(), null);

        File file;
        File cachePath = new File(getContext().getCacheDir(), "/images/");
        if (cachePath.exists() == false) {
            boolean created = cachePath.mkdir();
            if (created == false) {
                Log.e("ERROR", "Cannot create a directory!");
            } else {
                cachePath.mkdirs();
            }
        }
        file = new File(cachePath, "image.png");
        FileOutputStream fOutputStream = null;

        try {
            fOutputStream = new FileOutputStream(file);
            combineBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                fOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        File imagePath = new File(getContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri contentUri = FileProvider.getUriForFile(getContext(), "com.news.fatafat.fileprovider", newFile);

        if (contentUri != null) {
            //Check WhatsApp
            if (!appInstalledOrNot("com.whatsapp")) {
                Toast.makeText(getActivity().getApplicationContext(), "Whatsapp not found", Toast.LENGTH_LONG).show();
            }
            // The toast above does not stop the share: the intent is still sent, and a missing app
            // is caught again as ActivityNotFoundException. setDataAndType below replaces the
            // text/plain type set first with the provider's type.
            Intent shareIntent = new Intent();
            shareIntent.setType("text/plain");
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getActivity().getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "~~ Shared via Fatafat Samachar, Download it now https://share.example/homeIWA");
            try {
                getActivity().startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity().getApplicationContext(), "Whatsapp not found", Toast.LENGTH_LONG).show();
            }

        }
    }

    public void shareRashifalImagefb(ImageView imageView, String social_id) {
        // Same composite as the other image shares but only 90 px taller. The file and content URI
        // are still made, yet the URI only gates the share; the dialog gets the in-memory bitmap.
        sendSocialCount(social_id);
        imageView.buildDrawingCache();
        Bitmap bm1 = imageView.getDrawingCache();

        Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fs_share_text);
        Bitmap combineBitmap = Bitmap.createBitmap(bm1.getWidth(), bm1.getHeight() + 90, bm1.getConfig());
        Canvas canvas = new Canvas(combineBitmap);

        // draw image to the bottom of the background
        canvas.drawBitmap(bm1, new Matrix(), null);
        // draw the top on the background
        canvas.drawBitmap(shareBitmap, 0, bm1.getHeight(), null);

        File file;
        File cachePath = new File(getContext().getCacheDir(), "/images/");
        if (cachePath.exists() == false) {
            boolean created = cachePath.mkdir();
            if (created == false) {
                Log.e("ERROR", "Cannot create a directory!");
            } else {
                cachePath.mkdirs();
            }
        }
        file = new File(cachePath, "image.png");
        FileOutputStream fOutputStream = null;

        try {
            fOutputStream = new FileOutputStream(file);
            combineBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                fOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        File imagePath = new File(getContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri contentUri = FileProvider.getUriForFile(getContext(), "com.news.fatafat.fileprovider", newFile);

        if (contentUri != null) {
            //Check Facebook
            if (!appInstalledOrNot("com.facebook.katana")) {
                Toast.makeText(getActivity().getApplicationContext(), "Facebook not found", Toast.LENGTH_LONG).show();
            }
            // The dialog opens whether or not the app was found, since the toast only warns; the
            // hashtag is attached to the shared content.
            SharePhoto sharePhoto = new SharePhoto.Builder()
                    .setBitmap(combineBitmap)
                    .build();

            SharePhotoContent content = new SharePhotoContent.Builder()
                    .setShareHashtag(new ShareHashtag.Builder()
                            .setHashtag("#FatafatSamachar")
                            .build())
                    .addPhoto(sharePhoto)
                    .build();
            ShareDialog.show(getActivity(), content);

        }
    }

    public void openSectionActivity(String key, String title) {
        // Opens readMore with the section key and title as extras.
        Intent i = new Intent(getActivity().getApplicationContext(), readMore.class);
        Bundle b = new Bundle();
        b.putString("key", key);
        b.putString("Title", title);
        i.putExtras(b);
        startActivity(i);
    }

    public void openExternalBrowser(String url) {
        // Hands the URL to whatever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openContentActivity(String uniqueKey, String publishersURL) {
        // Opens Main2Activity with the row's key and the publisher URL as extras.
        Intent i = new Intent(getActivity(), Main2Activity.class);
        Bundle b = new Bundle();
        b.putString("key", uniqueKey);
        b.putString("publishersURL", publishersURL);
        i.putExtras(b);
        startActivity(i);
    }


    public void openWebActivity(String url) {
        // Shows the URL in FinestWebView with JavaScript on, app colours for bars and text, no
        // toolbar scroll flags, no swipe refresh and no divider.
        new FinestWebView.Builder(getActivity())
                .titleDefault("Fatafat Samachar")
                .toolbarScrollFlags(0)
                .webViewJavaScriptEnabled(true)
                .statusBarColorRes(R.color.colorPrimaryDark)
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
                .show(url);
    }

    public void openWebviewApp(String url) {
        // Opens WebviewActivity with the URL under the extra key "key".
        Intent i = new Intent(getActivity(), WebviewActivity.class);
        Bundle b = new Bundle();
        b.putString("key", url);
        i.putExtras(b);
        startActivity(i);
    }

    public void openTVNews(String word) {
        // Opens TVActivity with the given word under the extra key "key".
        Intent i = new Intent(getActivity(), TVActivity.class);
        Bundle b = new Bundle();
        b.putString("key", word);
        i.putExtras(b);
        startActivity(i);
    }

    public void openSocialCat(String id, String name) {
        // Opens SocialActivity with the category id and name as extras.
        Intent i = new Intent(getActivity(), SocialActivity.class);
        Bundle b = new Bundle();
        b.putString("key", id);
        b.putString("name", name);
        i.putExtras(b);
        startActivity(i);
    }

    /**
     * Overwritten by each showState call, which builds a new dialog every time.
     */
    AlertDialog.Builder alert;
    DialogInterface dialog;

    public void showState() {
        // Shows a dialog listing state names; picking one saves its slug and reloads page 1 for
        // that state.
        alert = new AlertDialog.Builder(getContext());
        final AlertDialog alertChild = alert.create();
        ListView modeList = new ListView(getContext());
        // Display names, matched by exact text in the mapping below, so a name edited here must be
        // edited there too.
        final String[] stringArray = new String[]{
                "उत्तर प्रदेश", "बिहार", "राजस्थान", "मध्य प्रदेश", "दिल्ली",
                "उत्तराखंड", "हरियाणा", "पंजाब", "झारखंड",
                "छत्तीसगढ़", "हिमाचल प्रदेश", "जम्मू और कश्मीर",
                "हिमाचल प्रदेश", "गुजरात", "पश्चिम बंगाल", "असम",
                "ओडिशा", "तेलंगाना", "आंध्र प्रदेश", "कर्नाटक", "तमिल नाडु"};
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, stringArray);
        modeList.setAdapter(modeAdapter);
        alertChild.setTitle("अपना राज्य चुनें");
        alertChild.setView(modeList);
        alertChild.show();

        modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String strContact = stringArray[position];
                SharedPreferences setting = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                // Maps the picked name to the slug sent as the state parameter; for example the
                // first entry becomes Uttar-Pradesh. Any text with no match falls through to
                // "dev".
                strContact = strContact.equals("उत्तर प्रदेश") ? "Uttar-Pradesh" :
                        strContact.equals("बिहार") ? "Bihar" :
                                strContact.equals("राजस्थान") ? "Rajasthan" :
                                        strContact.equals("मध्य प्रदेश") ? "Madhya-Pradesh" :
                                                strContact.equals("दिल्ली") ? "Delhi" :
                                                        strContact.equals("उत्तराखंड") ? "Uttarakhand" :
                                                                strContact.equals("हरियाणा") ? "Haryana" :
                                                                        strContact.equals("पंजाब") ? "Punjab" :
                                                                                strContact.equals("झारखंड") ? "Jharkhand" :
                                                                                        strContact.equals("छत्तीसगढ़") ? "Chhattisgarh" :
                                                                                                strContact.equals("हिमाचल प्रदेश") ? "Himachal-Pradesh" :
                                                                                                        strContact.equals("जम्मू और कश्मीर") ? "Jammu-and-Kashmir" :
                                                                                                                strContact.equals("गुजरात") ? "Gujarat" :
                                                                                                                        strContact.equals("पश्चिम बंगाल") ? "West-Bengal" :
                                                                                                                                strContact.equals("असम") ? "Assam" :
                                                                                                                                        strContact.equals("ओडिशा") ? "Odisha" :
                                                                                                                                                strContact.equals("तेलंगाना") ? "Telangana" :
                                                                                                                                                        strContact.equals("आंध्र प्रदेश") ? "Andhra-Pradesh" :
                                                                                                                                                                strContact.equals("कर्नाटक") ? "Karnataka" :
                                                                                                                                                                        strContact.equals("तमिल नाडु") ? "Tamil-Nadu" : "dev";

                // commit writes synchronously, so the pullToRefresh call below already reads the
                // new state.
                editor.putString("stateSelected", strContact);
                editor.commit();
                alertChild.dismiss();
                pullToRefresh();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A retained instance holding 10 or more rows skips the reload; with fewer, none included,
        // page 1 is requested.
        super.onActivityCreated(savedInstanceState);

        if (movieList.size() < 10) {
            pullToRefresh();
        }
    }

    /**
     * Requests page ajCo and appends its rows. canMakeNextRequest stays 0 until the response or
     * error arrives, which keeps one page request in flight.
     */
    public void loadNextPage(int ajCo) {
        canMakeNextRequest = 0;
        try {
            // A missing activity or preference read falls back to "none", sent as the state value.
            SharedPreferences prefs = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            stateValue = prefs.getString("stateSelected", "none");
        } catch (Exception e) {

            stateValue = "none";
        }
        // The last coding-47 content id goes with every page request; before one has arrived,
        // "none" is sent.
        String contetNewsId = (globalContentId.equals("0") || (globalContentId.equals(""))) ? "none" : globalContentId;

        String url = "";
        // The two URLs differ only in the state value.
        if (stateValue.equals("none")) {
            url = "https://api.example/v21/home.php?&state=none&android_id=" + android_id + "&version=" + ajCo + "&content_id=" + contetNewsId + "&timestamp=" + globalTimeStamp;
        } else {
            url = "https://api.example/v21/home.php?&state=" + stateValue + "&android_id=" + android_id + "&version=" + ajCo + "&content_id=" + contetNewsId + "&timestamp=" + globalTimeStamp;
        }
        // Appends one coding-99 placeholder row while loading; loaderShown keeps it to one, and
        // the response or error removes or replaces it.
        if (!loaderShown) {
            loaderShown = true;
            MovieHome movie = new MovieHome();
            movie.setCoding(99);
            movieList.add(movie);
            adapter.notifyDataSetChanged();
        }

        // Final copy of the URL, used by both callbacks for error logging.
        final String Secondurl = url;
        JsonArrayRequest movieReq = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Each response asks the host to show its floating button; any error
                            // there is ignored.
                            showFloatingActionBar();
                        } catch (Exception x) { /**/ }
                        canMakeNextRequest = 1;

                        for (int i = 0; i < response.length(); i++) {
                            try {
                                // Any received item clears the retry flags and ajaxCountRevert, so
                                // scrolling may again advance the page number.
                                gotTogetLastNewsProgress = 0;
                                gettingLastNewsInprogress = 0;
                                ajaxCountRevert = 0;

                                // Removes a trailing placeholder (99 loading, 98 error) before an
                                // item goes in, so new rows follow the existing ones directly.
                                if (movieList.get(movieList.size() - 1).getCoding() == 99 || movieList.get(movieList.size() - 1).getCoding() == 98) {
                                    loaderShown = false;
                                    movieList.remove(movieList.size() - 1);
                                }

                                JSONObject obj = response.getJSONObject(i);
                                MovieHome movie = new MovieHome();

                                if (obj.has("title")) {
                                    movie.setTitle(obj.getString("title"));
                                }
                                if (obj.has("header_text")) {
                                    movie.setHeader_text(obj.getString("header_text"));
                                }
                                // Rows with a coding also get a null slot in both ad lists at the
                                // index they are about to take, keeping those lists aligned with
                                // movieList. Example: with 30 rows held, the new row, its slots
                                // and any ad load all use index 30.
                                if (obj.has("coding")) {
                                    movie.setCoding(obj.getInt("coding"));

                                    // A coding-47 row updates the content id sent with the
                                    // following pages.
                                    if (obj.getInt("coding") == 47) {
                                        if (obj.has("content_id"))
                                            globalContentId = obj.getString("content_id");

                                    }
                                    // Coding 48 marks this page as the last one the scroll
                                    // listener will ask for.
                                    if (obj.getInt("coding") == 48) {
                                        homeContentEnds = 1;
                                    }
                                    // coding 57 loads the large native ad layout, 59 the compact one
                                    movieListMopub.add(movieList.size(), null);
                                    movieListMopubForCleanUp.add(movieList.size(), null);
                                    // The ad load starts before the row is added and gets the
                                    // row's future index, whose slot already exists.
                                    if (obj.getInt("coding") == 57) {
                                        Log.d(TAG, "onResponse: devx " + (movieList.size()));
                                        Log.d(TAG, "onResponse: devx i " + i);
                                        mopubAds(movieList.size(), 0);

                                    }
                                    if (obj.getInt("coding") == 59) {
                                        mopubAds(movieList.size(), 1);
                                    }

                                }
                                if (obj.has("logo")) {
                                    movie.setLogo(obj.getString("logo"));
                                }
                                if (obj.has("time_created")) {
                                    movie.settime_created(obj.getString("time_created"));
                                }
                                if (obj.has("image")) {
                                    movie.setImage(obj.getString("image"));
                                }
                                if (obj.has("publisher_name")) {
                                    movie.setPublisher_name(obj.getString("publisher_name"));
                                }
                                if (obj.has("open")) {
                                    movie.setOpen(obj.getInt("open"));
                                }
                                if (obj.has("content_text")) {
                                    movie.setJoke_text(obj.getString("content_text"));
                                }

                                if (obj.has("entity_id")) {
                                    movie.setEntity_id(obj.getString("entity_id"));
                                }

                                if (obj.has("footer_text")) {
                                    movie.setFooter_text(obj.getString("footer_text"));
                                }
                                if (obj.has("image_url")) {
                                    movie.setImage_url(obj.getString("image_url"));
                                }
                                if (obj.has("webview")) {
                                    movie.setWebview(obj.getString("webview"));
                                }
                                if (obj.has("open_webviewurl")) {
                                    movie.setWebviewOpen(obj.getString("open_webviewurl"));
                                }

                                if (obj.has("content_id")) {
                                    movie.setContent_id(obj.getString("content_id"));
                                }

                                // Reading rating through Number accepts both integer and decimal
                                // JSON values.
                                if (obj.has("rating")) {
                                    movie.setRating(((Number) obj.get("rating"))
                                            .doubleValue());
                                }

                                if (obj.has("link")) {
                                    movie.setnewsLink(obj.getString("link"));
                                }

                                if (obj.has("share_link")) {
                                    movie.setshareLink(obj.getString("share_link"));
                                }
                                if (obj.has("whatsapp_count")) {
                                    movie.setWhatsAppCount(obj.getString("whatsapp_count"));
                                }
                                if (obj.has("social_id")) {
                                    movie.setSocialId(obj.getString("social_id"));
                                }
                                if (obj.has("quote_color")) {
                                    movie.setquotecolor(obj.getString("quote_color"));
                                }
                                if (obj.has("quote_bgc")) {
                                    movie.setquotebgc(obj.getString("quote_bgc"));
                                }

                                // The anonymous TypeToken subclass captures List<ShortsModel>, so
                                // Gson builds ShortsModel elements from the videos array.
                                if (obj.has("videos")) {
                                    String content = obj.getJSONArray("videos").toString();
                                    Type type = new TypeToken<List<ShortsModel>>() {
                                    }.getType();
                                    movie.setCircle(gson.fromJson(content, type));
                                }


                                // add it to our array
                                movieList.add(movie);
                            } catch (JSONException e) {
                                // A malformed item is logged and skipped; the page's other items
                                // still go in.
                                logNewRelicErrors(Secondurl, e.getMessage());
                                e.printStackTrace();
                            }
                        }
                        // An empty page ends the feed, and its placeholder row goes.
                        if (response.length() == 0 && loaderShown) {
                            loaderShown = false;
                            homeContentEnds = 1;
                            movieList.remove(movieList.size() - 1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // getCause can be null for some errors; the exception that follows is ignored
                    // and nothing is logged then.
                    logNewRelicErrors(Secondurl, error.getCause().getMessage());
                } catch (Exception x) {/**/}
                // For these four error types a showing placeholder is swapped for a coding-98 row;
                // any other error leaves the coding-99 row in place.
                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof ServerError || error instanceof ParseError) {
                    if (loaderShown) {
                        MovieHome movie = new MovieHome();
                        movie.setCoding(98);
                        if (movieList.get(movieList.size() - 1).getCoding() == 99 || movieList.get(movieList.size() - 1).getCoding() == 98) {
                            loaderShown = false;
                            movieList.remove(movieList.size() - 1);
                        }
                        loaderShown = true;
                        movieList.add(movie);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Reopens paging and marks the page number for reuse, then posts a single retry 2
                // s later unless one is already pending.
                canMakeNextRequest = 1;
                ajaxCountRevert = 1;
                if (gettingLastNewsInprogress == 0) {
                    gettingLastNewsInprogress = 1;
                    retryRequest.postDelayed(gotToGetLastNews, 2000);
                }

                progress.setVisibility(View.GONE);
            }
        });
        // Kept so a refresh can cancel this page if it is still pending.
        movieReqlaterfirst = movieReq;
        AppController.getInstance().addToRequestQueue(movieReq);

    }

    /**
     * Resets paging and ad state for a fresh first page. It also marks the first
     * request as done, which re-enables scroll paging.
     */
    public void clearListData() {

        movieList.clear();
        // The old rows' ads go with them, and those still loading are dropped when they come
        for (MaxAd ad : movieListMopubForCleanUp) {
            if (ad != null) {
                nativeAdLoader.destroy(ad);
            }
        }
        movieListMopub.clear();
        movieListMopubForCleanUp.clear();
        adRound++;
        // Block bookkeeping is zeroed here, and pullToRefresh refills entry 0 right after.
        Arrays.fill(wasCached, false);
        Arrays.fill(newsSize, 0);
        Arrays.fill(newsBlockstartingIndex, 0);
        firstRequestCompleted = 1;
        // Paging restarts from scratch: no content id, end flag cleared, and with ajaxCount at 1
        // the next scroll asks for page 2.
        globalContentId = "0";
        homeContentEnds = 0;
        ajaxCount = 1;
        ajaxCountRevert = 0;
        gotTogetLastNewsProgress = 0;
        // A later page still on its way belonged to the old rows
        loaderShown = false;
        // A cancelled Volley request does not deliver its response, so a pending page's rows never
        // land among the new ones.
        if (movieReqlaterfirst != null) {
            movieReqlaterfirst.cancel();
        }
        // Ends the swipe spinner and swaps the offline panel and spinner for the list.
        swipeContainer.setRefreshing(false);
        Offline.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);

    }

    /**
     * Requests page 1 with content_id=none. Rows are replaced only after the body parses as a JSON
     * array, so a failed or malformed answer keeps what is shown.
     */
    public void pullToRefresh() {
        String url;
        try {
            SharedPreferences prefs = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            stateValue = prefs.getString("stateSelected", "none");
        } catch (Exception e) {
            stateValue = "none";

        }

        if (stateValue.equals("none")) {
            url = "https://api.example/v21/home.php?&state=none&android_id=" + android_id + "&version=1&content_id=none&timestamp=" + globalTimeStamp;
        } else {
            url = "https://api.example/v21/home.php?&state=" + stateValue + "&android_id=" + android_id + "&version=1&content_id=none&timestamp=" + globalTimeStamp;
        }
        // Blocks scroll paging until this request finishes; the error path with fewer than 10 rows
        // keeps it at 0 through every retry.
        firstRequestCompleted = 0;
        final String Firsturl = url;
        // CacheRequest delivers the raw NetworkResponse, so the body is decoded as UTF-8 and
        // parsed here.
        CacheRequest movieReq = new CacheRequest(Request.Method.GET, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // The adapter's native view map is cleared first, even when parsing
                            // then fails.
                            adapter.clearNativeViewMap();
                            String jsonString = new String(response.data,
                                    "UTF-8");
                            JSONArray jsonArray = new JSONArray(jsonString);

                            // Runs only once the array has parsed; from here the old rows, ads and
                            // paging state are gone.
                            clearListData();

                            Boolean wasCachedNew = false;
                            // Entry 0 describes page 1: its item count, start index 0, and whether
                            // it came from cache.
                            newsSize[0] = jsonArray.length();
                            newsBlockstartingIndex[0] = 0;
                            // a network time of 0 means the response came from the cache
                            if (response.networkTimeMs == 0) {
                                wasCachedNew = true;
                                wasCached[0] = true;
                            } else {
                                wasCached[0] = false;
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    MovieHome movie = new MovieHome();
                                    if (obj.has("title")) {
                                        movie.setTitle(obj.getString("title"));
                                    }
                                    if (obj.has("header_text")) {
                                        movie.setHeader_text(obj.getString("header_text"));
                                    }
                                    if (obj.has("coding")) {
                                        movie.setCoding(obj.getInt("coding"));
                                        if (obj.getInt("coding") == 47) {
                                            if (obj.has("content_id"))
                                                globalContentId = obj.getString("content_id");

                                        }
                                        if (obj.getInt("coding") == 48) {
                                            homeContentEnds = 1;
                                        }
                                        // coding 57 loads the large native ad layout, 59 the compact one
                                        movieListMopub.add(movieList.size(), null);
                                        movieListMopubForCleanUp.add(movieList.size(), null);
                                        if (obj.getInt("coding") == 57 && wasCachedNew.equals(false)) {
                                            Log.d(TAG, "onResponse: devx bb " + (movieList.size()));
                                            Log.d(TAG, "onResponse: devx i bb" + i);
                                            mopubAds(movieList.size(), 0);

                                        }
                                        if (obj.getInt("coding") == 59 && wasCachedNew.equals(false)) {
                                            mopubAds(movieList.size(), 1);
                                        }
                                    }
                                    if (obj.has("logo")) {
                                        movie.setLogo(obj.getString("logo"));
                                    }
                                    if (obj.has("time_created")) {
                                        movie.settime_created(obj.getString("time_created"));
                                    }
                                    if (obj.has("image")) {
                                        movie.setImage(obj.getString("image"));
                                    }
                                    if (obj.has("publisher_name")) {
                                        movie.setPublisher_name(obj.getString("publisher_name"));
                                    }

                                    if (obj.has("open")) {
                                        movie.setOpen(obj.getInt("open"));
                                    }
                                    if (obj.has("content_text")) {
                                        movie.setJoke_text(obj.getString("content_text"));
                                    }

                                    if (obj.has("entity_id")) {
                                        movie.setEntity_id(obj.getString("entity_id"));
                                    }
                                    if (obj.has("footer_text")) {
                                        movie.setFooter_text(obj.getString("footer_text"));
                                    }
                                    if (obj.has("image_url")) {
                                        movie.setImage_url(obj.getString("image_url"));
                                    }
                                    if (obj.has("webview")) {
                                        movie.setWebview(obj.getString("webview"));
                                    }
                                    if (obj.has("open_webviewurl")) {
                                        movie.setWebviewOpen(obj.getString("open_webviewurl"));
                                    }

                                    if (obj.has("content_id")) {
                                        movie.setContent_id(obj.getString("content_id"));
                                    }
                                    if (obj.has("rating")) {
                                        movie.setRating(((Number) obj.get("rating"))
                                                .doubleValue());
                                    }
                                    if (obj.has("link")) {
                                        movie.setnewsLink(obj.getString("link"));
                                    }
                                    if (obj.has("link")) {
                                        movie.setnewsLink(obj.getString("link"));
                                    }

                                    if (obj.has("share_link")) {
                                        movie.setshareLink(obj.getString("share_link"));
                                    }
                                    if (obj.has("whatsapp_count")) {
                                        movie.setWhatsAppCount(obj.getString("whatsapp_count"));
                                    }
                                    if (obj.has("social_id")) {
                                        movie.setSocialId(obj.getString("social_id"));
                                    }
                                    if (obj.has("quote_color")) {
                                        movie.setquotecolor(obj.getString("quote_color"));
                                    }
                                    if (obj.has("quote_bgc")) {
                                        movie.setquotebgc(obj.getString("quote_bgc"));
                                    }
                                    if (obj.has("videos")) {
                                        String content = obj.getJSONArray("videos").toString();
                                        Type type = new TypeToken<List<ShortsModel>>() {
                                        }.getType();
                                        movie.setCircle(gson.fromJson(content, type));
                                    }

                                    // add it to our array
                                    movieList.add(movie);
                                } catch (JSONException e) {
                                    logNewRelicErrors(Firsturl, e.getMessage());
                                    e.printStackTrace();
                                }

                            }
                        } catch (UnsupportedEncodingException | JSONException e) {
                            logNewRelicErrors(Firsturl, e.getMessage());
                            e.printStackTrace();
                            // An answer that is no list keeps the rows shown, or shows the offline view.
                            swipeContainer.setRefreshing(false);
                            firstRequestCompleted = 1;
                            if (movieList.size() == 0) {
                                Offline.setVisibility(View.VISIBLE);
                                progress.setVisibility(View.GONE);
                            }
                        }
                        // Runs on success and on a parse failure alike: the adapter is notified,
                        // resetCurrentAdVisible is called on it, and paging is reopened.
                        adapter.notifyDataSetChanged();
                        adapter.resetCurrentAdVisible();
                        canMakeNextRequest = 1;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    logNewRelicErrors(Firsturl, error.getCause().getMessage());
                } catch (Exception x) {/**/}
                // Keeps retrying page 1 every 2 s for as long as fewer than 10 rows are held. Each
                // failure schedules the next attempt. With more, the rows stay and paging goes on.
                if (movieList.size() < 10) {
                    retryRequest.postDelayed(gotToGetFirstNews, 2000);
                } else {
                    swipeContainer.setRefreshing(false);
                    firstRequestCompleted = 1;
                    canMakeNextRequest = 1;
                }
                // The offline panel appears only when no rows are held; the retry stays scheduled
                // behind it, and the retry button removes it before its own request.
                if (movieList.size() == 0) {
                    Offline.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    VolleyLog.d(TAG, "ErrorTest: " + error.getMessage());
                }

            }

        });
        AppController.getInstance().addToRequestQueue(movieReq);

    }
    /**
     * Retry for a failed page, posted 2 s after the error. It does nothing while another page
     * request is in flight or while ajaxCount is 1; otherwise it marks a retry as running, clears
     * the pending flag so the next failure can post again, and repeats the current page number.
     */
    final Runnable gotToGetLastNews = new Runnable() {
        @Override
        public void run() {
            if (canMakeNextRequest == 1) {
                if (ajaxCount != 1) {
                    gotTogetLastNewsProgress = 1;
                    gettingLastNewsInprogress = 0;
                    loadNextPage(ajaxCount);
                }
            }

        }
    };

    /**
     * Retry for page 1, posted by its error listener and removed by the retry button and by
     * onDestroyView.
     */
    final Runnable gotToGetFirstNews = new Runnable() {
        @Override
        public void run() {
            pullToRefresh();
        }
    };

    /**
     * layoutType == 1 selects the compact layout; any other value selects the large one.
     */
    public void mopubAds(int index, int layoutType) {
        // Each call makes a new loader bound to this row index and to the current ad round.
        createNativeAdLoader(index);
        if (layoutType == 1) {
            loadNativeAd();
        } else {
            loadNativeAdBig();
        }
    }

    /**
     * Large layout: binds title, body, advertiser, icon, media, options and call-to-action views
     * from native_ad_layout_home_fb.
     */
    private MaxNativeAdView createNativeAdViewBig() {
        // Create a native ad view builder with a custom layout
        MaxNativeAdViewBinder builder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_layout_home_fb)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();


        // Create a native ad view with the view builder
        return new MaxNativeAdView(builder, getActivity());
    }

    /**
     * Compact layout: the ad title goes into sponsored_text and the body into title_text_view,
     * with no icon or advertiser view bound.
     */
    private MaxNativeAdView createNativeAdView() {
        // Create a native ad view builder with a custom layout
        MaxNativeAdViewBinder builder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_layout_home_top_fb)
                .setTitleTextViewId(R.id.sponsored_text)
                .setBodyTextViewId(R.id.title_text_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        // Create a native ad view with the view builder
        return new MaxNativeAdView(builder, getActivity());
    }

    /**
     * index and round are captured by the callbacks, so a loaded ad knows which slot to fill and
     * whether a refresh has since replaced the rows.
     */
    private void createNativeAdLoader(final int index) {
        final int round = adRound;
        nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", getActivity());
        // Only logs the revenue of each paid impression.
        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {
                Log.d("Tag", String.valueOf(ad.getRevenue()));

            }
        });

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                Log.d(TAG, "devx going to add at location" + index);
                // The rows it was loaded for were replaced by a refresh meanwhile
                if (round != adRound) {
                    nativeAdLoader.destroy(ad);
                    return;
                }
                // Fills the slot reserved for this row.
                movieListMopub.set(index, nativeAdView);
                // An ad already in this slot is destroyed before the new one takes its place, so
                // each slot keeps at most one live ad.
                if (null != movieListMopubForCleanUp.get(index))
                {
                    nativeAdLoader.destroy(movieListMopubForCleanUp.get(index));
                    Log.d(TAG, "onResponse: devx i delete maar deeya"+index);
                }

                movieListMopubForCleanUp.set(index, ad);
                // Only this row is rebound, so the rest of the list keeps its state.
                adapter.notifyItemChanged(index);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError maxError) {
                // A failed load only logs, and its slot stays null.
                Log.d(TAG, "onNativeAdLoadFailed: ");
                Log.d(TAG, "onResponse: devx i error hai" + maxError);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                Log.d(TAG, "onNativeAdLoadFailed: ");
            }
        });
    }


    private void loadNativeAdBig() {
        // Load a native ad
        nativeAdLoader.loadAd(createNativeAdViewBig());
    }

    private void loadNativeAd() {
        // Load a native ad
        nativeAdLoader.loadAd(createNativeAdView());
    }

    @Override
    public void onPause() {
        // Only logs; no requests or retries are stopped here.
        Log.e("DEBUG", "OnPause of HomeFragment");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Drops every pending retry so none runs after the view is gone; the flag reset lets a
        // later failure schedule a retry again.
        retryRequest.removeCallbacksAndMessages(null);
        gettingLastNewsInprogress = 0;
        super.onDestroyView();
    }

    public void moveToTop() {
        if (mLayoutManager != null) {
            // The null check covers calls made before onCreateView has run.
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    public void showFloatingActionBar() {
        // Asks the host activity to show its floating button; a host that is not MainActivity
        // throws ClassCastException, which is caught along with any other error.
        try {
            if ((MainActivity) getActivity() != null) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).showFloatingActionButton();
                }
            }
        } catch (Exception x) { /**/ }
    }

    public void pullToRefreshFloatingButton() {
        try {
            // Same as a swipe refresh, plus turning the swipe spinner on; exceptions, such as
            // before the view exists, are swallowed.
            canMakeNextRequest = 0;
            pullToRefresh();
            swipeContainer.setRefreshing(true);
        } catch (Exception x) { /**/ }
    }

    public void logNewRelicErrors(String errorURL, String message) {
        try {
            // Records a new handled exception with the URL and message as attributes, so the stack
            // trace points here rather than at the failure; any error while recording is
            // swallowed.
            Exception theException = new Exception();
            Map attrs = new HashMap();
            attrs.put("ErrorURL", errorURL);
            attrs.put("ErrorMessage", message);
            NewRelic.recordHandledException(theException, attrs);
        } catch (Exception x) { /**/ }
    }

}
