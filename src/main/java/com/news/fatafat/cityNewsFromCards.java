package com.news.fatafat;

import android.widget.AbsListView;
import android.widget.AdapterView;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import org.json.JSONArray;

/**
 * A city's news, opened from a card: readMore's screen with its own handlers, cityNewsFromCards$1 to $6.
 */
public class cityNewsFromCards extends readMore {
    static final String TAG = cityNewsFromCards.class.getSimpleName();

    @Override
    View.OnClickListener retryListener() {
        return new cityNewsFromCards$1(this);
    }

    @Override
    SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new cityNewsFromCards$2(this);
    }

    @Override
    Response.Listener<JSONArray> feedListener() {
        return new cityNewsFromCards$3(this);
    }

    @Override
    Response.ErrorListener feedErrorListener() {
        return new cityNewsFromCards$4(this);
    }

    @Override
    AbsListView.OnScrollListener scrollListener() {
        return new cityNewsFromCards$5(this);
    }

    @Override
    AdapterView.OnItemClickListener itemClickListener() {
        return new cityNewsFromCards$6(this);
    }
}
