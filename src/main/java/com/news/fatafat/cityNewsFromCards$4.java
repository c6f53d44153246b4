package com.news.fatafat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class cityNewsFromCards$4 implements Response.ErrorListener {
    final cityNewsFromCards this$0;

    cityNewsFromCards$4(cityNewsFromCards this$0) {
        this.this$0 = this$0;
    }

    public void onErrorResponse(VolleyError error) {
        // Shows the offline panel and hides the spinner; its click listener retries through
        // pullToRefresh.
        this.this$0.Offline.setVisibility(0);
        this.this$0.progress.setVisibility(8);
        VolleyLog.d(cityNewsFromCards.TAG, new StringBuilder().append("ErrorTest: ").append(error.getMessage()).toString());
    }
}
