/*
 * Shows TV channels in a grid built from a remote JSON array, in which each object describes one
 * channel and may also set the number of grid columns. pullToRefresh runs when the view is
 * created, on a retry-button tap, or from a delayed retry after a network error. The response
 * callback refills movieList, the list shared with ElementsAdapterTV, then switches from the
 * progress view to the content view. The Handler's pending retries are removed when the view is
 * destroyed.
 */
package com.news.fatafat;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.fatafat.adater.ElementsAdapterTV;
import com.news.fatafat.app.AppController;
import com.news.fatafat.model.MovieTV;
import com.news.fatafat.util.CacheRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTV extends Fragment {
    View view;
    ProgressBar progress;
    NestedScrollView main_content;
    LinearLayout retryLayout;
    Button retryButton;

    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    ElementsAdapterTV elementsAdapter;

    /**
     * Created with the constructing thread's looper, so a delayed retry runs on that thread and
     * can update views.
     */
    final Handler retryRequest = new Handler();
    /**
     * The adapter holds this same list object; it is refilled in place and never replaced.
     */
    private ArrayList<MovieTV> movieList = new ArrayList<>();

    public FragmentTV() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppController appController = (AppController) getActivity().getApplication();

        //Setting up some of the variable
        view = inflater.inflate(R.layout.fragment_tv, container, false);
        progress = view.findViewById(R.id.webViewProgress);
        main_content = view.findViewById(R.id.main_content);
        retryLayout = view.findViewById(R.id.retryLayout);
        recyclerView = view.findViewById(R.id.recycler_grid);
        retryButton = view.findViewById(R.id.retryButton);

        // Setting the grid recycler view
        recyclerView.setNestedScrollingEnabled(false);
        // The grid starts with one column and is widened only when the response carries "tv_grid".
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        // Every item takes a single column, so the span count alone decides how many channels sit
        // in a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);


        elementsAdapter = new ElementsAdapterTV(getContext(), getActivity(), movieList);
        recyclerView.setAdapter(elementsAdapter);


        pullToRefresh();
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLayout.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                // Dropping any pending timed retry first keeps a manual tap from being followed
                // almost at once by a second request.
                retryRequest.removeCallbacks(gotToGetFirstNews);
                pullToRefresh();
            }
        });


        return view;
    }

    /**
     * A single instance, so the same reference can be posted and later removed.
     */
    final Runnable gotToGetFirstNews = new Runnable() {
        @Override
        public void run() {
            pullToRefresh();
        }
    };

    //here we are getting the data from the server
    public void pullToRefresh() {
        CacheRequest movieReq = new CacheRequest(Request.Method.GET,
                "https://cdn.example/v21/tv.php",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // The raw response bytes are decoded as UTF-8 before parsing.
                            String jsonString = new String(response.data,
                                    "UTF-8");
                            // A body that is not a JSON array throws here, and the outer catch
                            // runs before movieList is cleared, so existing channels stay.
                            JSONArray jsonArray = new JSONArray(jsonString);

                            // Parsing json
                            //clear the list if we already have another list there
                            movieList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each channel has its own try, so a malformed channel is skipped
                                // while the others still appear.
                                try {
                                    //Creating json objects and fetchin the data
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    MovieTV movie = new MovieTV();


                                    // Any object may set the column count, and the last one that
                                    // has "tv_grid" wins; for example, values 2 then 3 in two
                                    // objects leave a 3-column grid.
                                    if (obj.has("tv_grid")) {
                                        // The span count is set before the required fields are
                                        // read, so it takes effect even if this object is then
                                        // dropped for a missing field.
                                        gridLayoutManager.setSpanCount(obj.getInt("tv_grid"));
                                    }

                                    // All five fields are required; a missing key throws, and the
                                    // channel is not added.
                                    movie.setName(obj.getString("name"));
                                    movie.setBgc(obj.getString("bgc"));
                                    movie.setBgi(obj.getString("bgi"));
                                    movie.setCat(obj.getString("cat"));
                                    movie.setLogo(obj.getString("logo"));


                                    // adding channel to the list
                                    movieList.add(movie);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // This runs even for an empty array, which shows an empty grid instead
                            // of the retry screen.
                            retryLayout.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            elementsAdapter.notifyDataSetChanged();
                            main_content.setVisibility(View.VISIBLE);

                        } catch (UnsupportedEncodingException | JSONException e) {
                            e.printStackTrace();
                            // An answer that is no list shows the retry screen, unless content is shown.
                            if (main_content.getVisibility() != View.VISIBLE) {
                                // No automatic retry is scheduled on this path; only the retry
                                // button loads again.
                                retryLayout.setVisibility(View.VISIBLE);
                                progress.setVisibility(View.GONE);
                            }
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //If the content is not visible then we are pulling it from net
                //Otherwise we don't need to destroy the user experimence
                if (main_content.getVisibility() != View.VISIBLE) {
                    //The content is not visible, so show the retry screen
                    //and try again automatically after 2 seconds

                    retryLayout.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    // INVISIBLE keeps the content not VISIBLE, so the next failure also re-enters
                    // this branch and posts another retry.
                    main_content.setVisibility(View.INVISIBLE);
                    // Keeps retrying every 2 seconds after each failure until content is first
                    // shown or the view is destroyed.
                    retryRequest.postDelayed(gotToGetFirstNews, 2000);
                }
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(movieReq);

    }

    @Override
    public void onDestroyView() {
        // Clearing all callbacks and messages keeps a delayed retry from running after the view is
        // destroyed.
        retryRequest.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
