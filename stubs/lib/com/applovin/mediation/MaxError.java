// Stand-in for AppLovin MAX (an ad service, not rebuilt): the error a failed ad load reports.
package com.applovin.mediation;

public interface MaxError {
}
