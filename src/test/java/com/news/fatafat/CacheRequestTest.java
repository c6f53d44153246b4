/*
 * Sends a CacheRequest twice for one URL and expects three answers in order. First comes the
 * server's answer, then the cached old body with networkTimeMs 0, then the server's new body.
 * Answers collect in a list through the listener, and any error fails the test.
 */
package com.news.fatafat;

import static com.news.fatafat.NewsServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.news.fatafat.app.AppController;
import com.news.fatafat.util.CacheRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheRequestTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    private final List<NetworkResponse> answers = new ArrayList<>();

    private void request(String url) {
        // Every answer is appended in the order it is delivered, so indexes 0, 1 and 2 name the
        // answers asserted below.
        AppController.getInstance().addToRequestQueue(new CacheRequest(Request.Method.GET, url, answers::add, error -> fail(error.toString())));
    }

    private String body(int i) {
        return new String(answers.get(i).data, StandardCharsets.UTF_8);
    }

    @Test
    public void aRepeatedRequestIsAnsweredFromTheCacheThenByTheServer() throws Exception {
        String url = "https://news-api.example/v21/news.php?entityid=7&version=1";
        servers.put("news/7.json", "[{\"title\":\"old\"}]");
        request(url);
        waitUntil(() -> answers.size() == 1);
        // Changing the served file before the second request lets the test tell the cached body
        // from the fresh one.
        servers.put("news/7.json", "[{\"title\":\"new\"}]");
        request(url);
        // Three answers: the first request's one, plus the cached and the network answers of the
        // second request.
        waitUntil(() -> answers.size() == 3);

        assertTrue(answers.get(0).networkTimeMs > 0);
        assertEquals(0, answers.get(1).networkTimeMs);
        assertEquals("[{\"title\":\"old\"}]", body(1));
        assertTrue(answers.get(2).networkTimeMs > 0);
        assertEquals("[{\"title\":\"new\"}]", body(2));
    }
}
