package com.news.fatafat;

import android.view.View;

class cityNewsFromCards$1 implements View.OnClickListener {
    final cityNewsFromCards this$0;

    cityNewsFromCards$1(cityNewsFromCards this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        // Hides the offline panel and shows the spinner before retrying, so a failed reload can
        // bring the panel back.
        this.this$0.Offline.setVisibility(8);
        this.this$0.progress.setVisibility(0);
        this.this$0.pullToRefresh();
    }
}
