/*
 * Application subclass that exposes itself through a static getInstance and lazily builds one
 * shared Volley queue and image loader. getInstance returns the object stored in onCreate, so it
 * is null until the application's onCreate has run. Every request added through addToRequestQueue
 * gets the same tag.
 */
package com.news.fatafat.app;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application: one Volley queue and image loader for all screens.
 */
public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    /** True while TVActivity is showing a stream. */
    public static boolean TVOPEN = false;
    private static AppController mInstance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Created on first use from the application context, so the queue is not tied to any
        // activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                // android.util.LruCache counts entries by default, so this keeps at most 20
                // bitmaps keyed by URL and drops the least recently used.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // The shared tag lets all these requests be cancelled as a group with cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
