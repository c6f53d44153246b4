/*
 * Shows one news feed as a scrolling list: page 1 loads when the activity is created with fewer
 * than 10 rows, on swipe, from the retry button or from a floating button, and a further page is
 * requested when the user scrolls down to the last row. Answers come through CacheRequest; one
 * with networkTimeMs of 0 counts as a cache hit, and a later network answer for a cached page
 * overwrites that page's rows in place using per-page size and start-index arrays. Rows whose
 * test_condition is 57 get a native ad, held in a list of ad views indexed like the rows, with the
 * MaxAd objects kept alongside so they can be destroyed. Int flags keep requests from overlapping,
 * and failed loads are retried after 2 seconds through runnables posted to one shared Handler.
 */
package com.news.fatafat;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.newrelic.agent.android.NewRelic;
import com.news.fatafat.adater.CustomListAdapter;
import com.news.fatafat.app.AppController;
import com.news.fatafat.model.Movie;
import com.news.fatafat.util.CacheRequest;

import java.io.UnsupportedEncodingException;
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
 * The adapter is built over movieList and movieListMopub, which this class fills, clears and sets
 * in place before calling the adapter's notify methods, so both lists must hold one entry per row
 * at the same index.
 */
public class Fragment1 extends Fragment {
    private static final String TAG = MainActivity.class.getSimpleName();
    private RecyclerView listView;
    private CustomListAdapter adapter;
    private List<Movie> movieList = new ArrayList<>();
    /**
     * Ad view for each row, null where no ad has loaded; entry i belongs to movieList row i.
     */
    private List<MaxNativeAdView> movieListMopub = new ArrayList<>();
    /**
     * The MaxAd behind each entry of movieListMopub, kept so that clearListData and a second load
     * for the same row can destroy it.
     */
    private List<MaxAd> movieListMopubForCleanUp = new ArrayList<>();
    /**
     * Per-page state indexed by page number minus one, so page 1 uses slot 0 and up to 1000 pages
     * are tracked; wasCached stays true while a page's rows came from a cache hit and no network
     * answer has replaced them.
     */
    private boolean[] wasCached = new boolean[1000];
    /**
     * Row count of each page's last recorded answer; 0 for a page not yet loaded or empty, which
     * stops the scroll handler from moving past that page.
     */
    private int[] newsSize = new int[1000];
    /**
     * Index in movieList where each page's rows begin, used to overwrite a cached page in place; a
     * page appended while the list holds 20 rows gets 20.
     */
    private int[] newsBlockstartingIndex = new int[1000];
    /**
     * Set to 1 when a page that was never cached fails, so the next scroll asks for the same page
     * again instead of advancing ajaxCount.
     */
    private int ajaxCountRevert = 0;
    /**
     * 0 from the start of pullToRefresh until its answer is handled; scroll paging waits for 1.
     */
    private int firstRequestCompleted = 0;
    /**
     * Number of the page last chosen for loading; 1 is page 1, which only pullToRefresh requests.
     */
    private int ajaxCount = 1;
    /**
     * Lock against overlapping requests: 0 while a page or a locked refresh is pending, 1 when
     * another page may be requested.
     */
    private int canMakeNextRequest=1;
    ProgressBar progress;
    LinearLayoutManager mLayoutManager;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Entity id read from the fragment arguments and sent as entityid in every request URL.
     */
    String myInt;
    /**
     * Last page request sent, kept so that clearListData can cancel it.
     */
    CacheRequest movieReqlaterfirst;
    View view;
    private SwipeRefreshLayout swipeContainer;
    /**
     * gettingLastNewsInprogress is 1 while a page retry is posted on retryRequest, so repeated
     * failures post only one retry.
     */
    int dainikTimeValidity=1; int gettingLastNewsInprogress = 0;
    /**
     * 1 while the request started by a timed page retry is pending; scroll paging waits until a
     * page answer resets it.
     */
    int gotTogetLastNewsProgress = 0;
    View Offline;
    View retryButton;
    /**
     * Posts the delayed retries of page 1 and of later pages; onDestroyView drops all of them.
     */
    final Handler retryRequest = new Handler();
    /**
     * Install time in milliseconds from the RateThisApp preferences, 0 when none is stored.
     */
    Long lanSettings;
    int mopubLastIndex = -1;
    /**
     * Sent as the timestamp parameter: -1 when no install date is stored or reading it fails, else
     * 0 or 1 as set in onCreateView.
     */
    String globalTimeStamp = "-1";
    /**
     * Loader from the most recent mopubAds call; each ad request creates a new loader and stores
     * it here, replacing the previous one.
     */
    private MaxNativeAdLoader nativeAdLoader;
    // Counts the clears of the ad lists, so that an ad still loading for a cleared list is dropped.
    private int adRound = 0;

    /**
     * Builds the list, retry button, scroll pager and swipe refresh over the retained fields; it
     * sends no request itself, onActivityCreated does.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments myInt keeps its value; with arguments but no key, it becomes 0.
        if (getArguments() != null)
            myInt = getArguments().getString("key", "0");
        view = inflater.inflate(R.layout.frag1, container, false);
        listView = view.findViewById(R.id.list1);
        // adapter
        adapter = new CustomListAdapter(getContext(),getActivity(), movieList,movieListMopub);

        // Keeps this instance and its lists across activity recreation, which is why the code
        // below checks whether rows already exist.
        setRetainInstance(true);
        progress = view.findViewById(R.id.pbHeaderProgress);
        Offline = view.findViewById(R.id.retryLayout);
        retryButton = view.findViewById(R.id.retryButton);
        // An empty list hides the RecyclerView and leaves the progress bar showing until
        // clearListData swaps them; a retained list shows its rows at once.
        if (movieList.size() == 0) {
            listView.setVisibility(View.GONE);
        }
        else {
            progress.setVisibility(View.GONE);
        }

        // Any failure while reading the preference is ignored and leaves globalTimeStamp at -1.
        try{lanSettings = getActivity().getSharedPreferences("RateThisApp",0).getLong("rta_install_date",0);
            if(lanSettings != 0)
            {
                Long now = new Date().getTime();
                Long diff = now - lanSettings;
                // Elapsed milliseconds become whole days, truncated: 11.5 days gives 11, which
                // exceeds 10 and sends timestamp 1, while exactly 10 days sends 0.
                Long hours = TimeUnit.MILLISECONDS.toDays(diff);
                if(hours > 10) {
                    globalTimeStamp = "1";
                }
                else{
                    globalTimeStamp = "0";
                }
            }

        }catch (Exception e){
        }

        // The retry button drops any page-1 retry already posted, so only one page-1 request is
        // started.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Offline.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                retryRequest.removeCallbacks(gotToGetFirstNews);
                pullToRefresh();
            }
        });
        // LinearLayoutManager
        mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    // True once the last row is on screen: 5 visible rows starting at position 15
                    // of 20 gives 20 >= 20.
                    if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount ) {
                        // Paging waits until page 1 has been handled, no request is in flight and
                        // no timed page retry is running.
                        if(firstRequestCompleted == 1) {
                            if(canMakeNextRequest == 1){
                                if(gotTogetLastNewsProgress == 0) {
                                    // After a failed page ajaxCount stays the same, so that page
                                    // is asked for again; otherwise it advances only if the
                                    // current page returned rows, so page 1 with 20 rows moves it
                                    // from 1 to 2, while an empty page 2 makes the next scroll
                                    // request page 2 again.
                                    if (ajaxCountRevert == 1) {
                                        ajaxCountRevert = 0;
                                        ajaxCount = ajaxCount + ajaxCountRevert;
                                    } else if (newsSize[ajaxCount - 1] != 0) {
                                        ajaxCount = ajaxCount + 1;
                                    }
                                    // ajaxCount is still 1 here only when page 1 had no rows, and
                                    // then no page is requested.
                                    if (ajaxCount != 1){
                                        loadNextPage(ajaxCount);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        });
        //swip to refresh
        swipeContainer = view.findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Locks paging before the refresh, so no later page is started for rows about to
                // be cleared; the refresh answer unlocks it.
                canMakeNextRequest=0;
                 pullToRefresh();
            }
        });
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //ajax request
        if(movieList.size() < 10) {
            // A list with fewer than 10 rows, including a retained one, is loaded again from page
            // 1; a retained fuller list is kept as it is.
            pullToRefresh();
        }

    }
    // nexr request

    final Runnable gotToGetLastNews = new Runnable() {
        @Override
        public void run() {
            // Timed retry of the failed page: it does nothing while the lock is held or while
            // ajaxCount is 1, and otherwise marks the retry as running, lets a further failure
            // post another retry, and requests ajaxCount again.
            if(canMakeNextRequest == 1){
                if(ajaxCount != 1) {
                    gotTogetLastNewsProgress = 1;
                    gettingLastNewsInprogress = 0;
                    loadNextPage(ajaxCount);
                }
            }
        }
    };

    /**
     * Requests page 1 and rebuilds all rows from the answer; callers that want paging locked set
     * canMakeNextRequest to 0 first, and the answer sets it back to 1.
     */
    public void pullToRefresh(){
        // Blocks scroll paging until the answer is handled; clearListData or the failure paths set
        // it back to 1.
        firstRequestCompleted = 0;
        String url="https://news-api.example/v21/news.php?dynamic_image=1&entityid="+myInt+"&version=1&timestamp="+globalTimeStamp+"";
        CacheRequest movieReq1 = new CacheRequest(Request.Method.GET, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        boolean wasCachedNew;
                        try {
                            // The body is decoded as UTF-8 and parsed as a JSON array; an answer
                            // that is not an array throws before clearListData, so the old rows
                            // survive.
                            String jsonString = new String(response.data,"UTF-8");
                            JSONArray response_test = new JSONArray(jsonString);
                            // Rows, ad slots and per-page state are cleared only after the body
                            // parsed, and ajaxCount returns to 1 so paging starts over at page 2.
                            clearListData();
                            newsSize[0] = response_test.length();
                            newsBlockstartingIndex[0] = 0;
                            // Every answer, cache hit or not, runs this whole handler and so
                            // replaces all rows.
                            if (response.networkTimeMs == 0){
                                wasCached[0] = true;
                                wasCachedNew = true;
                            }else{
                                wasCachedNew = false;
                                wasCached[0] = false;
                            }
                            for (int j = 0; j < response_test.length(); j++) {
                                try {
                                    JSONObject obj = response_test.getJSONObject(j);
                                    Movie movie = new Movie();
                                    if(obj.has("title")){
                                        movie.setTitle(obj.getString("title"));
                                    }
                                    if(obj.has("image")){
                                        movie.setThumbnailUrl(obj.getString("image"));
                                    }
                                    // The null ad slot goes at movieList.size(), the index the row
                                    // takes when it is added below, keeping both lists the same
                                    // length.
                                    movieListMopub.add(movieList.size(),null);
                                    movieListMopubForCleanUp.add(movieList.size(),null);
                                    if(obj.has("test_condition")){
                                        if(obj.getInt("test_condition") == 57){
                                            // Ads are requested only for rows from a network
                                            // answer, at the index of the slot just added.
                                            if(wasCachedNew!= true){
                                                mopubAds(movieList.size());
                                            }
                                        }
                                        movie.setTestCondition(obj.getInt("test_condition"));
                                    }
                                    if(obj.has("icon")){
                                        movie.setnewsUrl(obj.getString("icon"));
                                    }
                                    if(obj.has("releaseYear")){
                                        movie.setYear(obj.getInt("releaseYear"));
                                    }
                                    if(obj.has("desc")){
                                        movie.setDetailNews(obj.getString("desc"));
                                    }
                                    if(obj.has("rating")){
                                        // rating may be any JSON number, integer or decimal, so it
                                        // is read through Number.
                                        movie.setRating(((Number) obj.get("rating"))
                                                .doubleValue());
                                    }
                                    if(obj.has("name")){
                                        movie.setnewsName(obj.getString("name"));
                                    }
                                    if(obj.has("time")){
                                        movie.setnewsTime(obj.getString("time"));
                                    }
                                    if(obj.has("link")){
                                        movie.setnewsLink(obj.getString("link"));
                                    }
                                    if(obj.has("content_id")){
                                        movie.setcontentId(obj.getString("content_id"));
                                    }
                                    // Genre is json array
                                    if(obj.has("genre")){
                                        JSONArray genreArry = obj.getJSONArray("genre");
                                        ArrayList<String> genre = new ArrayList<String>();
                                        for (int i = 0; i < genreArry.length(); i++) {
                                            genre.add((String) genreArry.get(i));
                                        }
                                        movie.setGenre(genre);
                                    }
                                    movieList.add(movie);
                                } catch (JSONException e) {
                                    // A bad item is skipped and logged while the remaining items
                                    // still load.
                                    logNewRelicErrors(url,e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            logNewRelicErrors(url,e.getMessage());
                            e.printStackTrace();
                        } catch (JSONException e) {
                            logNewRelicErrors(url,e.getMessage());
                            e.printStackTrace();
                            // An answer that is no list keeps the rows shown, or shows the offline view.
                            swipeContainer.setRefreshing(false);
                            firstRequestCompleted = 1;
                            if (movieList.size() == 0) {
                                Offline.setVisibility(View.VISIBLE);
                                progress.setVisibility(View.GONE);
                            }
                        }
                        // notifying list adapter about data changes
                        // so that it renders the list view with updated dat
                        adapter.notifyDataSetChanged();
                        // Reached after every answer, parsed or not, so paging is always unlocked
                        // here.
                        canMakeNextRequest=1;

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // getCause may return null; the resulting exception is swallowed and nothing
                    // is logged.
                    logNewRelicErrors(url,error.getCause().getMessage());
                } catch (Exception e) {
                }
                // A failed first load is retried every 2 seconds for as long as fewer than 10 rows
                // are shown; the offline view appears only when the list is empty. A failed refresh
                // of a fuller list keeps its rows and unlocks paging.
                if(movieList.size() < 10) {
                    retryRequest.postDelayed(gotToGetFirstNews, 2000);
                }
                else {
                    swipeContainer.setRefreshing(false);
                    firstRequestCompleted = 1;
                    canMakeNextRequest = 1;
                }
                if(movieList.size() == 0){
                    Offline.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    VolleyLog.d(TAG, "ErrorTest: " + error.getMessage());
                }
            }
        });
// Adding request to request queue
        AppController.getInstance().addToRequestQueue(movieReq1);
    }

    /**
     * Posted by the page-1 error handler and removed by the retry button before it starts its own
     * refresh.
     */
    final Runnable gotToGetFirstNews = new Runnable() {
        @Override
        public void run() {
            pullToRefresh();
        }
    };


    /**
     * Requests one later page, numbered from 2, and appends its rows or, when that page was first
     * shown from a cache hit, overwrites those rows with the network answer; the paging lock is
     * held until an answer or an error arrives.
     */
    public void loadNextPage(int ajaxCountNew){
        canMakeNextRequest = 0;
        String url="https://news-api.example/v21/news.php?dynamic_image=1&entityid="+myInt+"&version="+ajaxCountNew+"&timestamp="+globalTimeStamp+"";
        CacheRequest movieReqlater = new CacheRequest(Request.Method.GET, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // Every page answer shows the floating button of MainActivity.
                        showFloatingActionBar();
                        Log.d("TAG", "onResponse: sw");
                        Boolean wasCachedNew = false;
                        try {
                            String jsonString = new String(response.data,"UTF-8");
                            JSONArray response_test = new JSONArray(jsonString);
                            int blockStarting = 0;
                            Log.d("ajaxCount", "onResponse: "+ajaxCountNew);
                            // Page 2 maps to slot 1 of the per-page arrays.
                            int ajaxIndex = ajaxCountNew - 1;
                            int j = 0;
                            // whether this block was served from cache before this response
                            boolean blockCachedCheck = true;
                            // wasCachedNew is still false here, so blockCachedCheck ends up true
                            // exactly when wasCached[ajaxIndex] was already true.
                            if(wasCached[ajaxIndex] == wasCachedNew){
                                blockCachedCheck = false;
                            }
                            // Any answer ends a timed retry and clears the revert, so the next
                            // scroll may move on.
                            gotTogetLastNewsProgress = 0;
                            gettingLastNewsInprogress = 0;
                            ajaxCountRevert = 0;
                            if(ajaxIndex < 1000) {
                                // Cache hit: the block is recorded as appended at the current end,
                                // for example start 20 and size 20 when page 1 holds 20 rows.
                                if(response.networkTimeMs == 0) {
                                    wasCached[0] = true;
                                    wasCached[ajaxIndex] = true;
                                    newsSize[ajaxIndex] = response_test.length();
                                    newsBlockstartingIndex[ajaxIndex] = movieList.size();
                                }
                                else{
                                    // Network answer for a page whose cached rows are shown:
                                    // wasCachedNew now means overwrite in place from the recorded
                                    // start, and the flag is cleared so a later answer for this
                                    // page appends instead.
                                    if(((wasCached[ajaxIndex] == true) && (response.networkTimeMs > 0)) == true) {
                                        wasCachedNew = true;
                                        blockStarting = newsBlockstartingIndex[ajaxIndex];
                                        wasCached[ajaxIndex] = false;
                                    }
                                    else{
                                        // Network answer with no cached rows before it: the block
                                        // is recorded as appended at the end.
                                        newsSize[ajaxIndex] = response_test.length();
                                        newsBlockstartingIndex[ajaxIndex] = movieList.size();
                                        wasCached[ajaxIndex] = false;
                                    }
                                }
                            }
                            // The lock is released as soon as the page's bookkeeping is set,
                            // before any rows are added.
                            canMakeNextRequest = 1;
                            for (int i = 0; i < response_test.length(); i++) {
                                try {
                                    JSONObject obj = response_test.getJSONObject(i);
                                    Movie movie = new Movie();
                                    if(obj.has("title")){
                                        movie.setTitle(obj.getString("title"));
                                    }
                                    if(obj.has("image")){
                                        movie.setThumbnailUrl(obj.getString("image"));
                                    }
                                    if(obj.has("icon")){
                                        movie.setnewsUrl(obj.getString("icon"));
                                    }
                                    if(obj.has("releaseYear")){
                                        movie.setYear(obj.getInt("releaseYear"));
                                    }
                                    // A row overwritten in place keeps its slot; only an appended
                                    // row gets a new one.
                                    if(wasCachedNew!= true) {
                                        movieListMopub.add(movieList.size(),null);
                                        movieListMopubForCleanUp.add(movieList.size(),null);
                                    }
                                    if(obj.has("test_condition")){
                                        if(obj.getInt("test_condition") == 57) {
                                            // Unlike page 1, a cached page answer still requests
                                            // ads, because wasCachedNew is false for it; the
                                            // overwriting answer requests none and its rows keep
                                            // their slots and ads.
                                            if(wasCachedNew!= true) {
                                                mopubAds(movieList.size());
                                            }
                                        }
                                        movie.setTestCondition(obj.getInt("test_condition"));
                                    }
                                    if(obj.has("desc")){
                                        movie.setDetailNews(obj.getString("desc"));
                                    }
                                    if(obj.has("rating")){
                                        movie.setRating(((Number) obj.get("rating"))
                                                .doubleValue());
                                    }
                                    if(obj.has("name")){
                                        movie.setnewsName(obj.getString("name"));
                                    }
                                    if(obj.has("time")){
                                        movie.setnewsTime(obj.getString("time"));
                                    }
                                    if(obj.has("link")){
                                        movie.setnewsLink(obj.getString("link"));
                                    }
                                    if(obj.has("content_id")){
                                        movie.setcontentId(obj.getString("content_id"));
                                    }
                                    // Genre is json array
                                    if(obj.has("genre")){
                                        JSONArray genreArry = obj.getJSONArray("genre");
                                        ArrayList<String> genre = new ArrayList<String>();
                                        for (int i1 = 0; i1 < genreArry.length(); i1++) {
                                            genre.add((String) genreArry.get(i1));
                                        }
                                        movie.setGenre(genre);
                                    }
                                    // Rows are overwritten in place only for a network answer to a
                                    // block flagged as cached; a repeated cache hit on such a
                                    // block appends its rows.
                                    if(ajaxIndex < 1000 && blockCachedCheck){
                                        if((response.networkTimeMs > 0)){
                                            // fresh data overwrites the previously cached block in place
                                            if(blockStarting <= movieList.size()){
                                                // At most newsSize[ajaxIndex] rows, the cached
                                                // answer's count, are replaced: a cached block of 20
                                                // at start 20 and a fresh answer of 22 replace rows
                                                // 20 to 39 and drop the last 2, while a shorter
                                                // answer leaves the rest of the old block.
                                                if (j < newsSize[ajaxIndex]) {
                                                    movieList.remove(blockStarting);
                                                    movieList.add(blockStarting,movie);
                                                    blockStarting++;
                                                    j++;
                                                }
                                            }
                                        }else{
                                            movieList.add(movie);
                                        }
                                    }else{
                                        movieList.add(movie);
                                    }

                                } catch (JSONException e) {
                                    // A bad item is skipped and logged while the rest of the page
                                    // loads.
                                    logNewRelicErrors(url,e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            logNewRelicErrors(url,e.getMessage());
                            e.printStackTrace();
                        } catch (JSONException e) {
                            logNewRelicErrors(url,e.getMessage());
                            e.printStackTrace();
                            // An unreadable page unlocks paging too; it is requested again.
                            canMakeNextRequest = 1;
                            gotTogetLastNewsProgress = 0;
                        }
                        // notifying list adapter about data changes
                        // so that it renders the list view with updated data
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    logNewRelicErrors(url,error.getCause().getMessage());
                } catch (Exception e) {
                }
                // The lock is released on any failure.
                canMakeNextRequest = 1;
                // A page already shown from cache keeps its rows and the next scroll moves past
                // it; otherwise the next scroll asks for the same page, and one timed retry is
                // posted if none is pending.
                if(wasCached[ajaxCountNew-1] == true){
                    ajaxCountRevert = 0;
                }
                else{
                    ajaxCountRevert = 1;
                    if(gettingLastNewsInprogress == 0){
                        gettingLastNewsInprogress = 1;
                        retryRequest.postDelayed(gotToGetLastNews, 2000);
                    }
                }
                progress.setVisibility(View.GONE);
            }
        });
// Adding request to request queue
        movieReqlaterfirst = movieReqlater;
        AppController.getInstance().addToRequestQueue(movieReqlater);
    }

    /**
     * Called from pullToRefresh once page 1 has parsed: empties the rows and ad slots, resets all
     * per-page and paging state, and shows the list in place of the progress bar and offline view.
     */
    public void clearListData(){
        movieList.clear();
        // The ad slots go with the rows, and their ads are destroyed.
        for (MaxAd ad : movieListMopubForCleanUp) {
            if (ad != null) {
                nativeAdLoader.destroy(ad);
            }
        }
        movieListMopub.clear();
        movieListMopubForCleanUp.clear();
        // For example an ad requested for row 7 under round 3 that arrives after this clear sees
        // adRound 4 and is destroyed.
        adRound++;
        // Every page slot is reset, so a new page 2 counts as never seen.
        Arrays.fill(wasCached, false);
        Arrays.fill(newsSize, 0);
        Arrays.fill(newsBlockstartingIndex, 0);
        // Unlocks scroll paging for the new rows; with ajaxCount at 1 the next scroll asks for
        // page 2 once newsSize[0] is set.
        firstRequestCompleted = 1;
        ajaxCount = 1;
        ajaxCountRevert = 0;
        gotTogetLastNewsProgress = 0;
        // A later page still on its way belonged to the old rows
        if (movieReqlaterfirst != null) {
            movieReqlaterfirst.cancel();
        }
        swipeContainer.setRefreshing(false);
        Offline.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    /**
     * Starts one native ad load for the row at index; the loaded view fills movieListMopub at that
     * index.
     */
    public void mopubAds(int index){
        createNativeAdLoader(index);
        loadNativeAd();
    }
    /**
     * Binds the home ad layout's view ids for title, body, advertiser, icon, media, options and
     * call to action, giving each load a fresh view to fill.
     */
    private MaxNativeAdView createNativeAdView()
    {
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.native_ad_layout_home_fb )
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setAdvertiserTextViewId( R.id.advertiser_textView )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setOptionsContentViewGroupId( R.id.ad_options_view )
                .setCallToActionButtonId( R.id.cta_button )
                .build();
        return new MaxNativeAdView( binder, getActivity() );
    }
    /**
     * The listener is tied to one row index and to the adRound value at creation time.
     */
    private void createNativeAdLoader(int index)
    {
        final int round = adRound;
        nativeAdLoader = new MaxNativeAdLoader( "YOUR_AD_UNIT_ID", getActivity() );
        // Revenue of each paid ad is only logged.
        nativeAdLoader.setRevenueListener( ad -> Log.d( "Tag", String.valueOf(ad.getRevenue() ) ) );
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                // The list it was loaded for has been cleared since: its index means another row.
                if (round != adRound) {
                    nativeAdLoader.destroy(ad);
                    return;
                }
                // The index is still valid because the round check passed: the ad lists are
                // cleared only in clearListData, which changes adRound.
                movieListMopub.set(index,nativeAdView);
                // Clean up any pre-existing native ad to prevent memory leaks.
                if(movieListMopubForCleanUp.get(index)!= null){
                    nativeAdLoader.destroy(movieListMopubForCleanUp.get(index));
                }
                // Save ad for cleanup.
                movieListMopubForCleanUp.set(index,ad);

                // Only this row is redrawn with its ad.
                adapter.notifyItemChanged(index);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // A failed load leaves the slot null and is not retried.
                Log.d(TAG, "onNativeAdLoadFailed: ");
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {
                Log.d(TAG, "onNativeAdLoadFailed: ");
            }
        } );
    }
    private void loadNativeAd()
    {
        nativeAdLoader.loadAd( createNativeAdView() );
    }

    @Override
    public void onDestroyView() {
        // Removes both retry runnables so that none fires after the view is gone.
        retryRequest.removeCallbacksAndMessages(null);
        // A page retry dropped here may be posted again by the next failure.
        gettingLastNewsInprogress = 0;
        super.onDestroyView();
    }

    /**
     * Only logs before the usual pause handling.
     */
    @Override
    public void onPause() {
        Log.e("DEBUG", "OnPause of HomeFragment");
        super.onPause();
    }
    /**
     * Scrolls to the first row; does nothing before onCreateView has set the layout manager.
     */
    public  void  moveToTop(){
        if(mLayoutManager != null){
            mLayoutManager.scrollToPositionWithOffset(0,0);
        }
    }
    /**
     * Shows the floating button of MainActivity; a null activity is skipped, and any exception,
     * such as a ClassCastException from another activity type, is swallowed.
     */
    public void showFloatingActionBar(){
        try {
            if(((MainActivity)getActivity())!=null){
                if(getActivity()!=null) {
                    ((MainActivity) getActivity()).showFloatingActionButton();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refresh from the floating button: locks paging, requests page 1 and shows the swipe spinner,
     * which the answer hides; any exception thrown here is swallowed.
     */
    public void pullToRefreshFloatingButton(){
        try {
            canMakeNextRequest=0;
            pullToRefresh();
            swipeContainer.setRefreshing(true);
        } catch (Exception e) {
        }
    }

    /**
     * Records a new Exception as a handled exception in New Relic with the request URL and error
     * message as attributes, so its stack trace is that of this call, not of the original error;
     * failures while logging are ignored.
     */
    public void  logNewRelicErrors(String errorURL,String errorMessage){
        try{
            Exception error = new Exception();
            Map<String,Object>contentAttributes = new HashMap<String,Object>();
            contentAttributes.put("ErrorURL",errorURL);
            contentAttributes.put("ErrorMessage", errorMessage);
            NewRelic.recordHandledException(error, contentAttributes);
        }catch (Exception e){

        }
    }
}
