package com.news.fatafat;

import android.widget.AbsListView;

class cityNewsFromCards$5 implements AbsListView.OnScrollListener {
    private int mLastFirstVisibleItem;
    final cityNewsFromCards this$0;

    cityNewsFromCards$5(cityNewsFromCards this$0) {
        this.this$0 = this$0;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is visible, the list is not empty, a first page has loaded and
        // further paging is allowed; it can fire on every scroll callback while these hold.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0 && this.this$0.firstRequest == 1 && this.this$0.canMakeNextRequest == 1) {
            this.this$0.footerLoader.setVisibility(0);
            this.this$0.BellSch();
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
