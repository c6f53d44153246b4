package com.news.fatafat;

import android.os.Bundle;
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
import com.android.volley.toolbox.JsonArrayRequest;
import com.news.fatafat.adater.NewsFeedListAdapter;
import com.news.fatafat.app.AppController;
import com.news.fatafat.model.Movie;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The news of one section ("key": its entity id, "Title": its name), a page at a time. Its handlers are the
 * classes readMore$1 to readMore$6; this class uses lambdas only, so that javac gives no class those names.
 */
public class readMore extends AppCompatActivity {
    static final String TAG = readMore.class.getSimpleName();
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
    Long lanSettings;
    private SwipeRefreshLayout swipeContainer;
    private String entityId;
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
        listView.addFooterView(footer, null, false);
        adapter = new NewsFeedListAdapter(this, movieList);
        listView.setAdapter(adapter);

        findViewById(R.id.retryButton).setOnClickListener(retryListener());
        swipeContainer.setOnRefreshListener(refreshListener());
        listView.setOnScrollListener(scrollListener());
        listView.setOnItemClickListener(itemClickListener());
        pullToRefresh();
    }

    View.OnClickListener retryListener() {
        return new readMore$1(this);
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new readMore$2(this);
    }

    Response.Listener<JSONArray> feedListener() {
        return new readMore$3(this);
    }

    Response.ErrorListener feedErrorListener() {
        return new readMore$4(this);
    }

    AbsListView.OnScrollListener scrollListener() {
        return new readMore$5(this);
    }

    AdapterView.OnItemClickListener itemClickListener() {
        return new readMore$6(this);
    }

    /** Loads page 1 again; its rows replace the list. */
    public void pullToRefresh() {
        version = 1;
        requestPage(response -> {
            movieList.clear();
            swipeContainer.setRefreshing(false);
            canMakeNextRequest = 1;
            feedListener().onResponse(response);
        });
    }

    /** Loads the next page below the list. */
    public void BellSch() {
        canMakeNextRequest = 0;
        version++;
        requestPage(response -> {
            footerLoader.setVisibility(View.GONE);
            canMakeNextRequest = 1;
            feedListener().onResponse(response);
        });
    }

    private void requestPage(Response.Listener<JSONArray> listener) {
        String url = "https://news-api.example/v21/news.php?dynamic_image=1&entityid=" + entityId + "&version=" + version;
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(url, response -> {
            firstRequest = 0;
            listener.onResponse(response);
        }, error -> {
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
