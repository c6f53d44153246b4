/*
 * Shows a vertical list of categories loaded from a remote JSON array, where each category holds a
 * list of cells. pullToRefresh sends the request when the view is created, and again on a
 * retry-button tap or a timed retry. The response callback rebuilds movieList, the same list
 * object the adapter holds, then notifies the adapter. The progress, content and retry views act
 * as a small state machine. A Runnable posted on retryRequest repeats the load after failures
 * until onDestroyView removes it.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.fatafat.adater.RecyclerParentAdapter;
import com.news.fatafat.app.AppController;
import com.news.fatafat.model.MovieCategory;
import com.news.fatafat.model.viralCell;
import com.news.fatafat.util.CacheRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCategory extends Fragment {
    View view;

    //Setting up recyclerview variables
    private RecyclerView RecyclerParent;
    RecyclerParentAdapter parentAdapter;

    ProgressBar progress;
    NestedScrollView main_content;
    LinearLayout retryLayout;
    Button retryButton;
    /**
     * The adapter keeps a reference to this exact list, so it is cleared and refilled in place;
     * assigning a new list here would leave the adapter showing stale rows.
     */
    private ArrayList<MovieCategory> movieList = new ArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so a
     * posted retry runs on that thread and may touch views.
     */
    final Handler retryRequest = new Handler();



    public FragmentCategory() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        AppController appController = (AppController) getActivity().getApplication();

        view = inflater.inflate(R.layout.fragment_category, container, false);
        progress = view.findViewById(R.id.webViewProgress);
        main_content = view.findViewById(R.id.main_content);
        retryLayout = view.findViewById(R.id.retryLayout);
        retryButton = view.findViewById(R.id.retryButton);

        //Recycler View For Categories
        RecyclerParent = view.findViewById(R.id.viral_wrapper);
        // Setting fixed size lets RecyclerView skip re-measuring itself when items change.
        RecyclerParent.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
        RecyclerParent.setLayoutManager(manager);
        RecyclerParent.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives movieList itself, so notifyDataSetChanged after a refill is enough
        // to redraw it.
        parentAdapter = new RecyclerParentAdapter(getContext(), getActivity(), movieList);
        RecyclerParent.setAdapter(parentAdapter);
        // With nested scrolling off, the surrounding NestedScrollView does all the scrolling and
        // the list does not scroll on its own inside it.
        RecyclerParent.setNestedScrollingEnabled(false);
        pullToRefresh();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLayout.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                // A timed retry may still be pending from an earlier failure; removing it first
                // stops a second request from starting right after this manual one.
                retryRequest.removeCallbacks(gotToGetFirstNews);
                pullToRefresh();
            }
        });
        return view;
    }


    /**
     * Kept as one field so that removeCallbacks and postDelayed always refer to the same Runnable
     * instance; a new Runnable each time could not be removed.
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
                "https://cdn.example/v21/trending.php",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // The listener receives the raw NetworkResponse, so the body bytes are
                            // decoded here as UTF-8.
                            String jsonString = new String(response.data,
                                    "UTF-8");
                            // The top-level body must be a JSON array; an object or malformed text
                            // throws JSONException into the outer catch, which leaves movieList
                            // untouched.
                            JSONArray jsonArray = new JSONArray(jsonString);

                            // Parsing json
                            //clear the list if we already have another list there
                            movieList.clear();
                            // The list is cleared only after the top-level array parsed, so a bad
                            // response keeps the previous rows on screen.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each category has its own try, so one bad entry is skipped and
                                // the rest still load; for example, five entries with the third
                                // lacking "viral_array" produce four categories.
                                try {
                                    //Creating json objects and fetchin the data
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    MovieCategory movie = new MovieCategory();
                                    // "viral_type" is required, while "viral_grid" and
                                    // "viral_first" are read only when present and otherwise are
                                    // not set on the model.
                                    movie.setViralType(obj.getInt("viral_type"));

                                    if (obj.has("viral_grid")) {
                                        movie.setViralGrid(obj.getInt("viral_grid"));
                                    }
                                    if (obj.has("viral_first")) {
                                        movie.setViralFirst(obj.getInt("viral_first"));
                                    }

                                    JSONArray innerJSONArray = obj.getJSONArray("viral_array");
                                    ArrayList<viralCell> viralCells=new ArrayList<>();
                                    for (int j=0;j<innerJSONArray.length();j++)
                                    {
                                        JSONObject fetchJson=innerJSONArray.getJSONObject(j);
                                        viralCell cell=new viralCell();
                                        // Every cell key is read with getString, which throws when
                                        // a key is missing; that exception reaches the
                                        // category-level catch, so one incomplete cell drops its
                                        // whole category, not just the cell.
                                        cell.setName(fetchJson.getString("name"));
                                        cell.setBgc(fetchJson.getString("bgc"));
                                        cell.setBgi(fetchJson.getString("bgi"));
                                        cell.setCat(fetchJson.getString("cat"));
                                        cell.setbgtrending(fetchJson.getString("bgtrending"));
                                        cell.setOpenType(fetchJson.getString("opentype"));
                                        cell.setEntityId(fetchJson.getString("entityid"));
                                        cell.setTitle(fetchJson.getString("title"));
                                        cell.setWebviewUrl(fetchJson.getString("webviewurl"));

                                        viralCells.add(cell);
                                    }

                                    // The category is added to movieList only after all of its
                                    // cells parsed, so a partly built category is never shown.
                                    movie.setViralArray(viralCells);


                                    // adding movie to movies array
                                    movieList.add(movie);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // This switch runs even when the array is empty, so an empty array
                            // hides the progress bar and shows an empty content area rather than
                            // the retry screen.
                            retryLayout.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            parentAdapter.notifyDataSetChanged();
                            main_content.setVisibility(View.VISIBLE);

                        } catch (UnsupportedEncodingException | JSONException e) {
                            e.printStackTrace();
                            // An answer that is no list shows the retry screen, unless content is shown.
                            if (main_content.getVisibility() != View.VISIBLE) {
                                // Unlike the network-error path, this path schedules no automatic
                                // retry, so only the retry button reloads after a malformed reply.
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
                    // The content is made INVISIBLE rather than GONE, and because it is no longer
                    // VISIBLE, each later failure passes the check above again.
                    main_content.setVisibility(View.INVISIBLE);
                    // Each failure posts one more retry, so failures keep retrying every 2 seconds
                    // until one succeeds or the view is destroyed.
                    retryRequest.postDelayed(gotToGetFirstNews, 2000);
                }
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(movieReq);

    }

    @Override
    public void onDestroyView() {
        // Removing every pending callback and message stops a queued retry from calling
        // pullToRefresh after the fragment's views are gone.
        retryRequest.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
