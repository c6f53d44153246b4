// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt): an empty banner slot in a layout that never
// loads an ad (loadAd asks no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
