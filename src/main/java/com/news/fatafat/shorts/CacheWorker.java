/*
 * Caches the opening bytes of one video, named by the worker's input data, in the app's shared
 * cache. doWork builds a DataSpec with the URL, key and a length cap. It puts the shared cache in
 * front of a default upstream source, and CacheWriter pulls the range through it. The result goes
 * back to the work scheduler.
 */
package com.news.fatafat.shorts;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;

/**
 * Writes the start of the video at input "URL" into the shared cache under input "cacheKey", so that the next
 * page of the shorts starts playing from the cache.
 */
public class CacheWorker extends Worker {
    /**
     * The cap is 1024 * 1024 = 1,048,576 bytes; a shorter file is still cached whole, as
     * CacheWorkerTest does with a 20-byte body.
     */
    private static final long PRE_CACHE_BYTES = 1024 * 1024;

    public CacheWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        DataSpec dataSpec = new DataSpec.Builder()
                .setUri(Uri.parse(getInputData().getString("URL")))
                .setKey(getInputData().getString("cacheKey"))
                .setLength(PRE_CACHE_BYTES)
                .build();
        CacheDataSource dataSource = new CacheDataSource.Factory()
                .setCache(SimpleCacheSingletonClass.getInstance(context))
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context))
                .createDataSource();
        try {
            // Blocks the worker thread until the range is stored; the two nulls leave out a
            // temporary buffer and a progress listener.
            new CacheWriter(dataSource, dataSpec, null, null).cache();
            return Result.success();
        } catch (IOException e) {
            return Result.failure();
        }
    }
}
