package com.news.fatafat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class cityNewsFromCards$2 implements SwipeRefreshLayout.OnRefreshListener {
    final cityNewsFromCards this$0;

    cityNewsFromCards$2(cityNewsFromCards this$0) {
        this.this$0 = this$0;
    }

    public void onRefresh() {
        // Clearing this flag stops the scroll listener from paging further while the list is being
        // refreshed.
        this.this$0.canMakeNextRequest = 0;
        this.this$0.pullToRefresh();
    }
}
