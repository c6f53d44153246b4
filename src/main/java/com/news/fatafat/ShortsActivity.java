/*
 * Shows a vertical feed of short videos in which every page shares one ExoPlayer whose playlist
 * matches shortsData index for index. Batches come from getShorts, keyed by the intent's "key"
 * extra and the last loaded video id. Each batch is appended to the list and to the player, and
 * then the adapter is refreshed. Selecting a page seeks the player to that index, queues a
 * background CacheWorker for the next video, and asks for another batch when the end of the list
 * is near. Player reads go through a CacheDataSource backed by the SimpleCacheSingletonClass
 * cache.
 */
package com.news.fatafat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.news.fatafat.httpclient.RetrofitClient;
import com.news.fatafat.model.ShortsModel;
import com.news.fatafat.shorts.CacheWorker;
import com.news.fatafat.shorts.PlayerAdapter;
import com.news.fatafat.shorts.SimpleCacheSingletonClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortsActivity extends AppCompatActivity
{
    private ViewPager2 viewPager;
    private PlayerAdapter adapter;
    private ExoPlayer player;
    private ImageView back_arrow;
    /**
     * The adapter receives this same list instance, so items appended here appear once
     * notifyDataSetChanged runs.
     */
    List<ShortsModel> shortsData = new ArrayList<>();
    private CircularProgressIndicator progress_circular;
    String video_id;
    CacheDataSource.Factory cacheDataSourceFactory;
    DefaultDataSource.Factory dataSourceFactory;
    /**
     * 1 when no getShorts call is pending and 0 while one is in flight; page changes check it so
     * they do not start overlapping requests.
     */
    private int canMakeNextRequest = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages hold this screen's player and are loaded again below, so none is restored from a saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_shorts);
        // Requires the launching intent to carry extras; this value is sent with every getShorts
        // request.
        video_id = getIntent().getExtras().getString("key");
        viewPager = findViewById(R.id.viewPager);
        viewPager.setSaveEnabled(false);
        back_arrow = findViewById(R.id.back_arrow);
        progress_circular = findViewById(R.id.progress_circular);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        dataSourceFactory =
                new DefaultDataSource.Factory(this);

        // Reads are looked up in the shared cache first, and uncached bytes are fetched through
        // dataSourceFactory.
        cacheDataSourceFactory =
                new CacheDataSource.Factory().setCache(SimpleCacheSingletonClass.getInstance(this))
                        .setUpstreamDataSourceFactory(dataSourceFactory);

        player = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(this).setDataSourceFactory(cacheDataSourceFactory)).build();

        adapter = new PlayerAdapter(ShortsActivity.this,player,shortsData);
        viewPager.setAdapter(adapter);

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page index works as the player's item index because each batch is added to
                // the player at the same indices it takes in shortsData.
                player.seekTo(position,0);
                // Skipped on the last loaded page, which has no next item yet.
                if(position<shortsData.size()-1) cacheMediaItem(shortsData.get(position+1).getVideo_url());
                // With 10 items loaded, page 7 triggers a request (7+4 > 10) but page 6 does not;
                // the last item's video id marks where the next batch starts.
                if(position+4>shortsData.size() && canMakeNextRequest == 1) getShortsData(shortsData.get(shortsData.size()-1).getVideo_id());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Loops the current video instead of letting the player move on to the next page's item.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.prepare();

        // 0 is sent as the last video id to fetch the first batch.
        getShortsData(0);
    }
    /**
     * Queues a one-time CacheWorker that receives the URL as both "URL" and "cacheKey"; the tag is
     * the URL, so stopPreCache can cancel it with that same string. Each call queues a new
     * request, even for a URL already queued.
     */
    private void cacheMediaItem(String url) {
        Data.Builder data = new Data.Builder();

        data.putString("URL", url);
        data.putString("cacheKey",url);

        OneTimeWorkRequest mywork = new OneTimeWorkRequest.Builder(CacheWorker.class).addTag(url).setInputData(data.build()).build();
        WorkManager.getInstance(getApplicationContext()).enqueue(mywork);
    }
    private void getShortsData(Integer last_video_id)
    {
        // enqueueing call
        canMakeNextRequest = 0;
        RetrofitClient.getInstance().getMyApi().getShorts(video_id,last_video_id).enqueue(new Callback<List<ShortsModel>>() {

            @Override
            public void onResponse(Call<List<ShortsModel>> call, Response<List<ShortsModel>> response) {
                progress_circular.setVisibility(View.GONE);
                // Reset before the body check, so an empty or error response still allows the next
                // page change to request again.
                canMakeNextRequest = 1;
                // After onDestroy the player is null, so a late response is dropped.
                if (response.body() != null && !isDestroyed()) {
                    shortsData.addAll(response.body());
                    // Starts at the size before this batch, so with 5 items already loaded and 3
                    // new ones the player receives indices 5, 6 and 7.
                    for(int i=shortsData.size()-response.body().size();i<shortsData.size();i++){
                        player.addMediaItem(i, MediaItem.fromUri(shortsData.get(i).getVideo_url()));
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<ShortsModel>> call, Throwable t) {
                progress_circular.setVisibility(View.VISIBLE);
                // Retries the same last_video_id every 2 seconds until a response arrives.
                // canMakeNextRequest stays 0 meanwhile, so page changes add no parallel calls.
                progress_circular.postDelayed(() -> { if (!isDestroyed()) getShortsData(last_video_id); }, 2000);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(player!=null){
            player.release();
            player=null;
        }
    }

    /**
     * Cancels every CacheWorker request that cacheMediaItem tagged with this URL.
     */
    static void stopPreCache(Context context, String url){
        WorkManager.getInstance(context).cancelAllWorkByTag(url);
    }
}
