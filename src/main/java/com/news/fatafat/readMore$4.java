package com.news.fatafat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class readMore$4 implements Response.ErrorListener {
    final readMore this$0;

    readMore$4(readMore this$0) {
        this.this$0 = this$0;
    }

    public void onErrorResponse(VolleyError error) {
        // Shows the offline panel and hides the spinner; retrying goes through the click listener.
        this.this$0.Offline.setVisibility(0);
        this.this$0.progress.setVisibility(8);
        VolleyLog.d(readMore.TAG, new StringBuilder().append("ErrorTest: ").append(error.getMessage()).toString());
    }
}
