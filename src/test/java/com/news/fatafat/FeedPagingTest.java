package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.android.volley.toolbox.JsonArrayRequest;
import com.news.fatafat.app.AppController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedPagingTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    @Test
    public void theSecondPageHoldsTheRowsAfterTheFirstPages() throws Exception {
        JSONArray feed = new JSONArray();
        for (int i = 0; i < 15; i++) {
            feed.put(new JSONObject().put("id", i));
        }
        servers.put("news/4.json", feed.toString());
        List<JSONArray> pages = new ArrayList<>();
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(
                "https://news-api.example/v21/news.php?dynamic_image=1&entityid=4&version=2", pages::add, error -> fail(error.toString())));
        waitUntil(() -> pages.size() == 1);

        JSONArray page = pages.get(0);
        assertEquals(5, page.length());
        for (int i = 0; i < 5; i++) {
            assertEquals(10 + i, page.getJSONObject(i).getInt("id"));
        }
    }
}
