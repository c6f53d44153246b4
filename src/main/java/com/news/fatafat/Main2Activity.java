/*
 * Shows one news item's full text and image, fetched by its content id, together with two lists of
 * related rows. onCreate reads the extras, wires both RecyclerViews to adapters that share the
 * activity's own lists, and starts getContent. The Volley answer goes to showContent, which fills
 * the header views and both lists through the shared fill helper, while a network error or a
 * JSONException goes to showRetry. The retry button sends the same request again.
 */
package com.news.fatafat;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.news.fatafat.adater.MoreOfCategoryAdapter;
import com.news.fatafat.adater.RecommendAdapter;
import com.news.fatafat.app.AppController;
import com.news.fatafat.app.GlideApp;
import com.news.fatafat.model.MoreOfCategory;
import com.news.fatafat.model.Movie;
import com.news.fatafat.model.RecommendModel;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A news item ("key": its content id) with the recommended news and more of its category; a button opens the
 * publisher's page ("publishersURL").
 */
public class Main2Activity extends AppCompatActivity {
    /**
     * Final and handed to RecommendAdapter in onCreate, so the adapter keeps seeing this same
     * object; showContent clears and refills it in place, then notifies the adapter.
     */
    private final List<RecommendModel> recommendList = new ArrayList<>();
    private final List<MoreOfCategory> moreOfCategoryList = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    private MoreOfCategoryAdapter moreOfCategoryAdapter;
    /**
     * Read once from the extras in onCreate; contentId only goes into the request URL,
     * publishersURL only to the web view.
     */
    private String contentId, publishersURL;
    /**
     * The three screen states: progress while a request runs, Offline after a failure, content
     * after a parsed answer.
     */
    private View progress, Offline, content;
    private TextView title, detailNews, newsName, newsTime;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Precondition: the intent carries extras; both callers shown put "key" and
        // "publishersURL" into a Bundle.
        contentId = getIntent().getExtras().getString("key");
        publishersURL = getIntent().getExtras().getString("publishersURL");

        progress = findViewById(R.id.pbHeaderProgress);
        Offline = findViewById(R.id.retryLayout);
        content = findViewById(R.id.main_content);
        title = findViewById(R.id.news_title);
        image = findViewById(R.id.news_image_main);
        detailNews = findViewById(R.id.detailNews);
        newsName = findViewById(R.id.news_source);
        newsTime = findViewById(R.id.newsTime);

        RecyclerView recommendView = findViewById(R.id.recommendView);
        recommendView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list reference that showContent fills.
        recommendAdapter = new RecommendAdapter(this, this, recommendList);
        recommendView.setAdapter(recommendAdapter);
        RecyclerView moreOfCategory = findViewById(R.id.moreOfCategory);
        moreOfCategory.setLayoutManager(new LinearLayoutManager(this));
        moreOfCategoryAdapter = new MoreOfCategoryAdapter(this, this, moreOfCategoryList);
        moreOfCategory.setAdapter(moreOfCategoryAdapter);

        // The title is read at click time, so before the answer arrives the web view shows
        // whatever text the source view already holds.
        findViewById(R.id.go_to_website).setOnClickListener(v -> new FinestWebView.Builder(this)
                .titleDefault(newsName.getText().toString())
                .webViewJavaScriptEnabled(true)
                .show(publishersURL));
        // Hides the failure view and shows progress before sending the same request again with the
        // unchanged content id.
        findViewById(R.id.retryButton).setOnClickListener(v -> {
            Offline.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            getContent();
        });
        // First load; both lists stay empty until the answer is parsed.
        getContent();
    }

    private void getContent() {
        // contentId is appended as is, so an id of 123 gives a URL ending in content_id=123.
        String url = "https://news-api.example/v21/content.php?content_id=" + contentId;
        // Volley delivers both callbacks on the main thread, so the views can be changed directly
        // inside them.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            try {
                showContent(response);
            } catch (JSONException e) {
                showRetry();
            }
        }, error -> showRetry()));
    }

    /**
     * Reads the item from the top level of the response and the related rows from its
     * "recommendations" and "more_of_category" arrays; any missing key throws, which getContent
     * turns into the retry view.
     */
    private void showContent(JSONObject response) throws JSONException {
        Movie news = fill(new Movie(), response);
        // title and desc are parsed as HTML, so tags in them are rendered rather than shown as
        // text.
        title.setText(Html.fromHtml(news.getTitle()));
        detailNews.setText(Html.fromHtml(news.getDetailNews()));
        newsName.setText(news.getnewsName());
        newsTime.setText(news.getnewsTime());
        // The URL comes from the "image" key via fill; Glide is bound to this activity, so the
        // load follows its lifecycle.
        GlideApp.with(this).load(Uri.parse(news.getThumbnailUrl())).into(image);

        // Both lists are cleared before refilling, so a retry replaces rows instead of appending
        // duplicates.
        recommendList.clear();
        moreOfCategoryList.clear();
        JSONArray recommendations = response.getJSONArray("recommendations");
        // An empty array leaves the list empty; the adapter is still notified below.
        for (int i = 0; i < recommendations.length(); i++) {
            recommendList.add(fill(new RecommendModel(), recommendations.getJSONObject(i)));
        }
        JSONArray more = response.getJSONArray("more_of_category");
        for (int i = 0; i < more.length(); i++) {
            moreOfCategoryList.add(fill(new MoreOfCategory(), more.getJSONObject(i)));
        }
        recommendAdapter.notifyDataSetChanged();
        moreOfCategoryAdapter.notifyDataSetChanged();
        progress.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Generic so that one helper fills the top item as Movie and the list rows as RecommendModel
     * or MoreOfCategory, returning the same object with its own type. Every key must be present;
     * the first missing one throws JSONException and leaves the object partly filled.
     */
    private static <T extends Movie> T fill(T movie, JSONObject obj) throws JSONException {
        movie.setTitle(obj.getString("title"));
        movie.setThumbnailUrl(obj.getString("image"));
        movie.setnewsUrl(obj.getString("icon"));
        movie.setDetailNews(obj.getString("desc"));
        movie.setnewsName(obj.getString("name"));
        movie.setnewsTime(obj.getString("time"));
        movie.setnewsLink(obj.getString("link"));
        movie.setcontentId(obj.getString("content_id"));
        // Going through Number accepts a JSON int or double alike, e.g. 4 becomes 4.0.
        movie.setRating(((Number) obj.get("rating")).doubleValue());
        return movie;
    }

    /**
     * Shows the failure view in place of progress; the content view keeps whatever it showed
     * before.
     */
    private void showRetry() {
        progress.setVisibility(View.GONE);
        Offline.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, returning to the screen that started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
