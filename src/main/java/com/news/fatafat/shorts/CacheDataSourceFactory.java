/*
 * Builds media3 data sources that sit in front of an upstream factory with a disk cache. Cache
 * misses are fetched through DefaultDataSourceFactory, which uses a bandwidth meter. Cached bytes
 * are read back as files, and newly fetched data is written into the cache in pieces no larger
 * than maxFileSize.
 */
package com.news.fatafat.shorts;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

class CacheDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultDataSourceFactory defaultDatasourceFactory;
    private final long maxFileSize, maxCacheSize;

    CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize,DataSource.Factory upstreamFactory) {

        super();

        this.context = context;
        this.maxCacheSize = maxCacheSize;
        this.maxFileSize = maxFileSize;

        DefaultBandwidthMeter bandwidthMeter =
                new DefaultBandwidthMeter.Builder(context).build();

        defaultDatasourceFactory = new DefaultDataSourceFactory(this.context,
                bandwidthMeter, upstreamFactory);
    }

    @NonNull
    @Override
    public CacheDataSource createDataSource() {
        // The cache is fetched from SimpleCacheSingletonClass on every call and is not held as a
        // field of this factory.
        SimpleCache simpleCache = SimpleCacheSingletonClass.getInstance(context);

        // FLAG_BLOCK_ON_CACHE waits while another reader holds the cached span instead of
        // bypassing the cache. FLAG_IGNORE_CACHE_ON_ERROR switches to upstream reads after a cache
        // error. The listener is null.
        return new CacheDataSource(simpleCache, defaultDatasourceFactory.createDataSource(),
                new FileDataSource(), new CacheDataSink(simpleCache, maxFileSize),CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }
}
