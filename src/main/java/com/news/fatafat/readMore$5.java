package com.news.fatafat;

import android.widget.AbsListView;

class readMore$5 implements AbsListView.OnScrollListener {
    private int mLastFirstVisibleItem;
    final readMore this$0;

    readMore$5(readMore this$0) {
        this.this$0 = this$0;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Pages when the last row is visible, the list is not empty, a first load has finished and
        // paging is allowed; it may fire repeatedly while scrolling.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0 && this.this$0.firstRequest == 1 && this.this$0.canMakeNextRequest == 1) {
            this.this$0.footerLoader.setVisibility(0);
            this.this$0.BellSch();
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
