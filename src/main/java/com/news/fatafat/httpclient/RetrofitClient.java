/*
 * Lazily builds a single Retrofit client for the Api interface at BASE_URL, decoding JSON with
 * Gson. Callers get it through the synchronized getInstance and use getMyApi to issue calls.
 */
package com.news.fatafat.httpclient;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the shorts endpoints; answers arrive on the main thread.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final Api myApi;

    private RetrofitClient() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Callbacks are posted to a main-looper Handler, so enqueue callbacks may update views
        // directly.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        myApi = retrofit.create(Api.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getMyApi() {
        return myApi;
    }
}
