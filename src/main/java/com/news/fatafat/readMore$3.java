package com.news.fatafat;

import android.util.Log;

import com.android.volley.Response;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.news.fatafat.model.Movie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class readMore$3 implements Response.Listener<JSONArray> {
    final readMore this$0;

    readMore$3(readMore this$0) {
        this.this$0 = this$0;
    }

    public void onResponse(JSONArray response) {
        // For a non-null JSONArray the instanceof test always holds, so the instrumented toString
        // is used.
        Log.d(readMore.TAG, !(response instanceof JSONArray) ? response.toString() : JSONArrayInstrumentation.toString(response));
        for (int i = 0; i < response.length(); i++) {
            // A JSONException from any field skips only that element, and the rest of the array
            // still loads.
            try {
                JSONObject obj = response.getJSONObject(i);
                Movie movie = new Movie();
                movie.setTitle(obj.getString("title"));
                movie.setThumbnailUrl(obj.getString("image"));
                movie.setnewsUrl(obj.getString("icon"));
                // Rating is read as Number to accept an int or a double; a non-numeric value
                // throws an uncaught ClassCastException.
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
                    // A genre entry that is not a string throws ClassCastException outside this
                    // catch.
                    genre.add((String) genreArry.get(j));
                }
                movie.setGenre(genre);
                // At least one item has loaded, which the scroll listener requires before it will
                // page further.
                this.this$0.firstRequest = 1;
                this.this$0.progress.setVisibility(8);
                this.this$0.listView.setVisibility(0);
                Log.d("fds", movie.toString());
                this.this$0.movieList.add(movie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs even if no element parsed, so the adapter redraws after every response.
        this.this$0.adapter.notifyDataSetChanged();
    }
}
