// Stand-in for the FinestWebView library (vendored web-view library, not served by any registry): a Builder with
// the setters the app calls; show(url) opens FinestWebViewActivity, a plain web screen that applies them.
package com.news.fatafat.util.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FinestWebView {

    public static class Builder {
        private final Context context;
        private final Intent intent;
        private int animationOpenEnter, animationOpenExit;

        public Builder(Context context) {
            this.context = context;
            this.intent = new Intent(context, FinestWebViewActivity.class);
        }

        public Builder titleDefault(String title) {
            intent.putExtra(FinestWebViewActivity.TITLE, title);
            return this;
        }

        /** The plain screen's toolbar does not scroll away. */
        public Builder toolbarScrollFlags(int flags) {
            return this;
        }

        public Builder webViewJavaScriptEnabled(boolean enabled) {
            intent.putExtra(FinestWebViewActivity.JAVASCRIPT, enabled);
            return this;
        }

        public Builder statusBarColorRes(int color) {
            return colorRes(FinestWebViewActivity.STATUS_BAR_COLOR, color);
        }

        public Builder toolbarColorRes(int color) {
            return colorRes(FinestWebViewActivity.TOOLBAR_COLOR, color);
        }

        public Builder titleColorRes(int color) {
            return colorRes(FinestWebViewActivity.TITLE_COLOR, color);
        }

        public Builder urlColorRes(int color) {
            return colorRes(FinestWebViewActivity.URL_COLOR, color);
        }

        public Builder iconDefaultColorRes(int color) {
            return colorRes(FinestWebViewActivity.ICON_COLOR, color);
        }

        public Builder progressBarColorRes(int color) {
            return colorRes(FinestWebViewActivity.PROGRESS_COLOR, color);
        }

        public Builder progressBarHeight(int height) {
            intent.putExtra(FinestWebViewActivity.PROGRESS_HEIGHT, height);
            return this;
        }

        /** The plain screen has no swipe refresh. */
        public Builder showSwipeRefreshLayout(boolean show) {
            return this;
        }

        public Builder dividerHeight(int height) {
            intent.putExtra(FinestWebViewActivity.DIVIDER_HEIGHT, height);
            return this;
        }

        /** The plain screen's divider is a flat line. */
        public Builder gradientDivider(boolean gradient) {
            return this;
        }

        public Builder setCustomAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
            animationOpenEnter = openEnter;
            animationOpenExit = openExit;
            intent.putExtra(FinestWebViewActivity.CLOSE_ENTER, closeEnter);
            intent.putExtra(FinestWebViewActivity.CLOSE_EXIT, closeExit);
            return this;
        }

        public void show(String url) {
            intent.putExtra(FinestWebViewActivity.URL, url);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(animationOpenEnter, animationOpenExit);
            }
        }

        /** The vendored version's form for rated pages; the callers give no data, and this screen has no use for the tag. */
        public void show(String url, String data, String tag) {
            show(url);
        }

        private Builder colorRes(String key, int color) {
            intent.putExtra(key, context.getResources().getColor(color));
            return this;
        }
    }
}
