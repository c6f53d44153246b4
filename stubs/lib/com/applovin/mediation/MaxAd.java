// Stand-in for AppLovin MAX (an ad service, not rebuilt): an ad the stand-in loader reports; it earns nothing.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();
}
