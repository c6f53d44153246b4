/*
 * Lazily creates one media cache for the whole process, keeping files in an "exoplayer_cache"
 * folder under the app's cache directory and its index through a StandaloneDatabaseProvider. The
 * least-recently-used entries are evicted once the total passes the size limit.
 */
package com.news.fatafat.shorts;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

public class SimpleCacheSingletonClass {
    private static SimpleCache instance;

    private SimpleCacheSingletonClass() {
        // Private constructor to prevent external instantiation
    }

    /**
     * The first call builds the cache from the given context; every later call returns that same
     * instance and does not use its context.
     */
    public static SimpleCache getInstance(Context context) {
        if (instance == null) {
            File downloadContentDirectory = new File(context.getCacheDir(), "exoplayer_cache");
            StandaloneDatabaseProvider standaloneDatabaseProvider = new StandaloneDatabaseProvider(context);
            // 100 * 1024 * 1024 comes to 104,857,600 bytes.
            LeastRecentlyUsedCacheEvictor leastRecentlyUsedCacheEvictor = new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024); // 100 MB max cache size

            instance = new SimpleCache(downloadContentDirectory, leastRecentlyUsedCacheEvictor, standaloneDatabaseProvider);
        }

        return instance;
    }
}
