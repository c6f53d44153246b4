package com.news.fatafat;

import android.util.Log;

import com.android.volley.Response;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.news.fatafat.model.Movie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class cityNewsFromCards$3 implements Response.Listener<JSONArray> {
    final cityNewsFromCards this$0;

    cityNewsFromCards$3(cityNewsFromCards this$0) {
        this.this$0 = this$0;
    }

    public void onResponse(JSONArray response) {
        // The instanceof test is always true for a non-null JSONArray, so the instrumented
        // toString is the one used.
        Log.d(cityNewsFromCards.TAG, !(response instanceof JSONArray) ? response.toString() : JSONArrayInstrumentation.toString(response));
        for (int i = 0; i < response.length(); i++) {
            // A missing or mistyped field throws JSONException and skips only this element; the
            // other items still load.
            try {
                JSONObject obj = response.getJSONObject(i);
                Movie movie = new Movie();
                movie.setTitle(obj.getString("title"));
                movie.setThumbnailUrl(obj.getString("image"));
                movie.setnewsUrl(obj.getString("icon"));
                // Rating may arrive as an int or a double, so it is read as Number; a non-numeric
                // value throws ClassCastException, which this catch does not handle.
                movie.setRating(((Number) obj.get("rating")).doubleValue());
                movie.setYear(obj.getInt("releaseYear"));
                movie.setDetailNews(obj.getString("desc"));
                movie.setnewsName(obj.getString("name"));
                movie.setnewsTime(obj.getString("time"));
                movie.setnewsLink(obj.getString("link"));
                movie.setcontentId(obj.getString("content_id"));
                JSONArray genreArry = obj.getJSONArray("genre");
                ArrayList<String> genre = new ArrayList();
                for (int j = 0; j < genreArry.length(); j++) {
                    // A genre entry that is not a string throws ClassCastException, which escapes
                    // the loop.
                    genre.add((String) genreArry.get(j));
                }
                movie.setGenre(genre);
                // Marks that at least one item has loaded, which is required before the scroll
                // listener will page further.
                this.this$0.firstRequest = 1;
                this.this$0.progress.setVisibility(8);
                this.this$0.listView.setVisibility(0);
                Log.d("fds", movie.toString());
                this.this$0.movieList.add(movie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Called even when nothing parsed, so the adapter always redraws after a response.
        this.this$0.adapter.notifyDataSetChanged();
    }
}
