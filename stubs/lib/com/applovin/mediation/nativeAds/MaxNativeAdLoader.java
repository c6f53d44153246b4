// Stand-in for AppLovin MAX (an ad service, not rebuilt): "loads" an ad into the view it is given, left blank, and
// reports it to the listener on the main thread, as the service does once an ad has come.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        MaxAd ad = () -> 0;
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(view, ad));
    }

    public void destroy(MaxAd ad) {
    }
}
