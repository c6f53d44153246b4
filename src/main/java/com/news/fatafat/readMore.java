/*
 * Shows one section's news as a paged list. onCreate sets up the list with a loading footer,
 * installs listeners from overridable factory methods and loads page 1. requestPage fetches a
 * page, with version as its number; pullToRefresh resets version to 1 and replaces the rows, while
 * loadNextPage increments it and appends. canMakeNextRequest keeps the scroll listener from asking
 * while a request runs, and firstRequest is cleared on each answer and set again only when a row
 * parses. Subclasses such as cityNewsFromCards change behaviour by overriding the factories.
 */
package com.news.fatafat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.news.fatafat.adater.NewsFeedListAdapter;
import com.news.fatafat.app.AppController;
import com.news.fatafat.model.Movie;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;
import com.safedk.android.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The news of one section ("key": its entity id, "Title": its name), a page at a time.
 */
public class readMore extends AppCompatActivity {
    final String TAG = getClass().getSimpleName();
    View Offline;
    ProgressBar progress;
    ListView listView;
    View footerLoader;
    List<Movie> movieList = new ArrayList<>();
    NewsFeedListAdapter adapter;
    /** 1 once the last page asked for has shown a row, which paging needs: an empty page ends the paging. */
    int firstRequest = 0;
    /** 0 while a page or a refresh is asked for, so that the scroll listener asks for no other. */
    int canMakeNextRequest = 1;
    /**
     * The long stored under "rta_install_date" in the "RateThisApp" preferences, 0 when absent; it
     * takes part in tap routing.
     */
    Long lanSettings;
    private SwipeRefreshLayout swipeContainer;
    private String entityId;
    /**
     * Page number sent as version: starts at 1, reset by pullToRefresh and incremented by
     * loadNextPage.
     */
    private int version = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newschannel_feed);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getExtras().getString("Title"));
        entityId = getIntent().getExtras().getString("key");
        lanSettings = getSharedPreferences("RateThisApp", 0).getLong("rta_install_date", 0);

        Offline = findViewById(R.id.retryLayout);
        progress = findViewById(R.id.pbHeaderProgress);
        listView = findViewById(R.id.newsListView);
        swipeContainer = findViewById(R.id.swipeContainer);
        View footer = getLayoutInflater().inflate(R.layout.item_listview_footer, listView, false);
        footerLoader = footer.findViewById(R.id.progressListview);
        // Added once as a non-selectable footer, so item positions still index movieList directly
        // and a tap on it does nothing; only its progress view is toggled.
        listView.addFooterView(footer, null, false);
        adapter = new NewsFeedListAdapter(this, movieList);
        listView.setAdapter(adapter);

        findViewById(R.id.retryButton).setOnClickListener(retryListener());
        swipeContainer.setOnRefreshListener(refreshListener());
        listView.setOnScrollListener(scrollListener());
        // Each listener comes from a method a subclass can override, and each is called only after
        // the views it uses have been found.
        listView.setOnItemClickListener(itemClickListener());
        // The first load goes through the refresh path, so page 1 replaces the empty list.
        pullToRefresh();
    }

    View.OnClickListener retryListener() {
        return v -> {
            Offline.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            pullToRefresh();
        };
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return () -> {
            // Blocks the scroll listener during the refresh; pullToRefresh's response handler sets
            // it back to 1.
            canMakeNextRequest = 0;
            pullToRefresh();
        };
    }

    Response.Listener<JSONArray> feedListener() {
        return response -> {
            Log.d(TAG, JSONArrayInstrumentation.toString(response));
            // Each row is parsed in its own try, so a bad row is skipped and the rest still show.
            for (int i = 0; i < response.length(); i++) {
                try {
                    JSONObject obj = response.getJSONObject(i);
                    Movie movie = new Movie();
                    movie.setTitle(obj.getString("title"));
                    movie.setThumbnailUrl(obj.getString("image"));
                    movie.setnewsUrl(obj.getString("icon"));
                    // Number accepts JSON ints and doubles alike, e.g. 3 becomes 3.0.
                    movie.setRating(((Number) obj.get("rating")).doubleValue());
                    movie.setYear(obj.getInt("releaseYear"));
                    movie.setDetailNews(obj.getString("desc"));
                    movie.setnewsName(obj.getString("name"));
                    movie.setnewsTime(obj.getString("time"));
                    movie.setnewsLink(obj.getString("link"));
                    movie.setcontentId(obj.getString("content_id"));
                    JSONArray genreArry = obj.getJSONArray("genre");
                    ArrayList<String> genre = new ArrayList<>();
                    for (int j = 0; j < genreArry.length(); j++) {
                        // Each genre entry must be a string for this cast.
                        genre.add((String) genreArry.get(j));
                    }
                    movie.setGenre(genre);
                    // requestPage cleared this before the listener ran, so a page with no parsable
                    // rows leaves paging off until a refresh brings rows back.
                    firstRequest = 1;
                    progress.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    Log.d("fds", movie.toString());
                    movieList.add(movie);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Notified once per page, even when nothing was added.
            adapter.notifyDataSetChanged();
        };
    }

    Response.ErrorListener feedErrorListener() {
        return error -> {
            // Shows the failure view over whatever rows are already listed.
            Offline.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            VolleyLog.d(TAG, "ErrorTest: " + error.getMessage());
        };
    }

    AbsListView.OnScrollListener scrollListener() {
        return new AbsListView.OnScrollListener() {
            private int mLastFirstVisibleItem;

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The counts include the footer: with 10 rows plus the footer there are 11 items,
                // so first visible 5 with 6 visible gives 5 + 6 = 11 and triggers the next page,
                // but only if both flags are 1.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0 && firstRequest == 1 && canMakeNextRequest == 1) {
                    footerLoader.setVisibility(View.VISIBLE);
                    loadNextPage();
                }
            }

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        };
    }

    AdapterView.OnItemClickListener itemClickListener() {
        return (adapterView, view, i, l) -> {
            // Unrated items, or any item while lanSettings is below the threshold, open in Main2Activity
            if (movieList.get(i).getRating() == 0.0 || lanSettings < 1461384144340L) {
                String paraID = movieList.get(i).getcontentId();
                Intent objIntent = new Intent(getApplicationContext(), Main2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key", paraID);
                bundle.putString("publishersURL", movieList.get(i).getnewsLink());
                objIntent.putExtras(bundle);
                safedk_readMore_startActivity(this, objIntent);
                return;
            }
            String paraID2 = movieList.get(i).getnewsLink();
            String title = movieList.get(i).getnewsName();
            // Rated rows open newsLink in the styled web view, titled with the source name.
            new FinestWebView.Builder(getApplicationContext()).titleDefault(title).toolbarScrollFlags(0).webViewJavaScriptEnabled(true).statusBarColorRes(R.color.colorPrimaryDark).toolbarColorRes(R.color.colorPrimary).titleColorRes(R.color.finestWhite).urlColorRes(R.color.white_smoke).iconDefaultColorRes(R.color.finestWhite).progressBarColorRes(R.color.colorAccent).progressBarHeight(12).showSwipeRefreshLayout(false).dividerHeight(0).gradientDivider(false).setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit, R.anim.activity_close_enter, R.anim.activity_close_exit).show(paraID2);
        };
    }

    /**
     * Logs a fixed line, returns on a null intent, and otherwise starts the activity from the
     * given one.
     */
    public static void safedk_readMore_startActivity(readMore activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/news/fatafat/readMore;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /** Loads page 1 again; its rows replace the list. */
    public void pullToRefresh() {
        // Reset before the request so the URL asks for page 1 even after paging.
        version = 1;
        requestPage(response -> {
            // Cleared only when the answer arrives, so the old rows stay visible during the
            // refresh and a failed refresh keeps them.
            movieList.clear();
            swipeContainer.setRefreshing(false);
            canMakeNextRequest = 1;
            feedListener().onResponse(response);
        });
    }

    /** Loads the next page below the list. */
    public void loadNextPage() {
        // Set before the request so repeated onScroll calls at the bottom send only one request.
        canMakeNextRequest = 0;
        // After page 1 this asks for version=2.
        version++;
        requestPage(response -> {
            footerLoader.setVisibility(View.GONE);
            canMakeNextRequest = 1;
            feedListener().onResponse(response);
        });
    }

    private void requestPage(Response.Listener<JSONArray> listener) {
        // Both values are appended as is; entity 5 and page 2 give a URL ending in
        // entityid=5&version=2.
        String url = "https://news-api.example/v21/news.php?dynamic_image=1&entityid=" + entityId + "&version=" + version;
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(url, response -> {
            // Cleared before the page's own listener runs, so firstRequest reflects only this
            // answer's rows.
            firstRequest = 0;
            listener.onResponse(response);
        }, error -> {
            // On failure both loading indicators stop before feedErrorListener shows the retry
            // view.
            footerLoader.setVisibility(View.GONE);
            swipeContainer.setRefreshing(false);
            feedErrorListener().onErrorResponse(error);
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
