// Stand-in for SafeDK's Logger (SafeDK is not served by any registry): the app's instrumented call sites log
// through it; this one writes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
