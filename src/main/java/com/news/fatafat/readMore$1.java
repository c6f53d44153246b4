package com.news.fatafat;

import android.view.View;

class readMore$1 implements View.OnClickListener {
    final readMore this$0;

    readMore$1(readMore this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        // Hides the offline panel and shows the spinner before retrying, so the error listener can
        // show the panel again.
        this.this$0.Offline.setVisibility(8);
        this.this$0.progress.setVisibility(0);
        this.this$0.pullToRefresh();
    }
}
