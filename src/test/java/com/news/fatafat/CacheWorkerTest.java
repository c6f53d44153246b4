/*
 * Runs CacheWorker directly against a served file. It then reads the shared cache back through a
 * cache-only data source to prove the bytes were stored under the key from the input data.
 */
package com.news.fatafat;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import com.news.fatafat.shorts.CacheWorker;
import com.news.fatafat.shorts.SimpleCacheSingletonClass;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class CacheWorkerTest {
    @Rule
    public NewsServerRule servers = new NewsServerRule();

    @Test
    public void theVideoIsWrittenIntoTheCacheUnderItsKey() throws Exception {
        String url = "https://cdn.example/media/1.mp4";
        servers.put("media/1.mp4", "the bytes of video 1");
        Context context = RuntimeEnvironment.getApplication();
        Data input = new Data.Builder().putString("URL", url).putString("cacheKey", "video-1").build();
        // TestWorkerBuilder creates the worker with this input, and doWork is called on the test
        // thread, so the result is known when it returns.
        CacheWorker worker = TestWorkerBuilder.from(context, CacheWorker.class, Executors.newSingleThreadExecutor()).setInputData(input).build();
        assertEquals(ListenableWorker.Result.success(), worker.doWork());

        // A null upstream leaves this source only the cache to read from. The read below then
        // passes only if the worker stored the whole 20-byte body under video-1.
        CacheDataSource cacheOnly = new CacheDataSource(SimpleCacheSingletonClass.getInstance(context), null);
        cacheOnly.open(new DataSpec.Builder().setUri(url).setKey("video-1").build());
        assertEquals("the bytes of video 1", new String(DataSourceUtil.readToEnd(cacheOnly), StandardCharsets.UTF_8));
    }
}
