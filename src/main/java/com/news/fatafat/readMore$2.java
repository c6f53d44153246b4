package com.news.fatafat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class readMore$2 implements SwipeRefreshLayout.OnRefreshListener {
    final readMore this$0;

    readMore$2(readMore this$0) {
        this.this$0 = this$0;
    }

    public void onRefresh() {
        // Clearing this flag blocks paging by the scroll listener during the refresh.
        this.this$0.canMakeNextRequest = 0;
        this.this$0.pullToRefresh();
    }
}
