/*
 * Shows one short video page from a ShortsModel and drives an ExoPlayer handed in from outside,
 * which this fragment attaches to but does not create or release. onCreateView fills in the title,
 * publisher and thumbnails, wires the vote, share and play/pause taps, starts a 100 ms progress
 * loop and registers a player listener. The listener and the loop share isBuffering, so the bar
 * stops updating while the player is buffering. onResume builds a fresh PlayerView, attaches the
 * player and starts playback, and onPause pauses and detaches it again. Vote and share taps send
 * an activity code to the server through Retrofit.
 */
package com.news.fatafat.shorts;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.news.fatafat.R;
import com.news.fatafat.httpclient.RetrofitClient;
import com.news.fatafat.model.ShortsActivityModel;
import com.news.fatafat.model.ShortsModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Shorts extends Fragment {
    /**
     * Set by the listener when playback stops in STATE_BUFFERING and cleared once it plays again;
     * while true, the progress loop leaves the bar alone.
     */
    private boolean isBuffering = false;
    private boolean playerDisplayed = false;
    private ExoPlayer player;
    private PlayerView playerView;
    private ShortsModel shortsModel;
    ViewGroup video_container;
    ImageView thumbnail_image, thumbnail_image1;
    FrameLayout play_icon, thumbnail, thumbnail1;
    LinearProgressIndicator progress_indicator;
    private View rootView;
    private Runnable runnable;
    private Handler handler;
    private Player.Listener listener;
    /**
     * Counts error retries over the fragment's whole life; onResume does not reset it, so the
     * limit of three covers every error the page sees.
     */
    private int failedCount = 0;

    public Shorts(ExoPlayer player, ShortsModel shortsModel) {
        this.player = player;
        this.shortsModel = shortsModel;
    }
    /**
     * Called from each onResume after onPause has emptied video_container, so the container holds
     * one full-size black PlayerView at a time. Controls and the spinner are off because taps go
     * to player_overlay and buffering shows through progress_indicator.
     */
    private void initPlayerView() {
        playerView = new PlayerView(getContext());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        playerView.setLayoutParams(params);
        playerView.setBackgroundColor(Color.BLACK);
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER);

        playerView.setUseController(false);
        video_container.addView(playerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shorts, container, false);
        View player_overlay = rootView.findViewById(R.id.player_overlay);
        video_container = rootView.findViewById(R.id.video_view_container);
        play_icon = rootView.findViewById(R.id.play_icon);
        TextView shorts_title = rootView.findViewById(R.id.shorts_title);
        TextView like_text = rootView.findViewById(R.id.like_text);
        thumbnail_image = rootView.findViewById(R.id.thumbnail_image);
        thumbnail_image1 = rootView.findViewById(R.id.thumbnail_image1);
        thumbnail = rootView.findViewById(R.id.thumbnail);
        thumbnail1 = rootView.findViewById(R.id.thumbnail1);
        progress_indicator = rootView.findViewById(R.id.progress_indicator);
        LinearLayout share_layout = rootView.findViewById(R.id.share_layout);
        ImageView upvote = rootView.findViewById(R.id.upvote);
        ImageView upvote_done = rootView.findViewById(R.id.upvote_done);
        ImageView downvote = rootView.findViewById(R.id.downvote);
        ImageView downvote_done = rootView.findViewById(R.id.downvote_done);
        ImageView publisher_image = rootView.findViewById(R.id.publisher_image);
        TextView publisher_name = rootView.findViewById(R.id.publisher_name);
        TextView time = rootView.findViewById(R.id.time);
        // The span runs from 0 to the title's length, so the black background covers exactly the
        // title text.
        SpannableString spannableString = new SpannableString(shortsModel.getVideo_title());

        // Set the background color of the entire title
        int startIndex = 0;
        int endIndex = spannableString.length();
        int backgroundColor = Color.BLACK;

        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(backgroundColor);
        spannableString.setSpan(backgroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shorts_title.setText(spannableString);

        publisher_name.setText(shortsModel.getPublisher_name());
        time.setText(shortsModel.getTime_created());
        like_text.setText(shortsModel.getLike());

        Glide.with(this).load(shortsModel.getPublisher_image()).into(publisher_image);
        Glide.with(this).load(shortsModel.getVideo_image()).into(thumbnail_image);
        Glide.with(this).load(shortsModel.getVideo_image()).into(thumbnail_image1);

        // Upvote sends code "2", downvote "3" and share "1"; picking one vote resets the other
        // side's done icon, while tapping a done icon only reverts the icon locally and sends
        // nothing.
        upvote.setOnClickListener(view -> {
            upvote.setVisibility(View.GONE);
            upvote_done.setVisibility(View.VISIBLE);
            downvote.setVisibility(View.VISIBLE);
            downvote_done.setVisibility(View.GONE);
            shortsActivity("2");
        });
        upvote_done.setOnClickListener(view -> {
            upvote.setVisibility(View.VISIBLE);
            upvote_done.setVisibility(View.GONE);
        });
        downvote.setOnClickListener(view -> {
            downvote.setVisibility(View.GONE);
            downvote_done.setVisibility(View.VISIBLE);
            upvote.setVisibility(View.VISIBLE);
            upvote_done.setVisibility(View.GONE);
            shortsActivity("3");
        });
        downvote_done.setOnClickListener(view -> {
            downvote.setVisibility(View.VISIBLE);
            downvote_done.setVisibility(View.GONE);
        });
        // Taps on the overlay pause the shared player and show play_icon; tapping play_icon
        // resumes and hides it again.
        player_overlay.setOnClickListener(view -> {
            player.pause();
            play_icon.setVisibility(View.VISIBLE);
        });
        share_layout.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shortsModel.getShare());
            sendIntent.setType("text/plain");
            // A null title leaves the chooser with the system's default heading.
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
            shortsActivity("1");
        });
        play_icon.setOnClickListener(v -> {
            player.play();
            play_icon.setVisibility(View.GONE);
        });
        // The no-argument Handler uses the looper of the thread calling onCreateView, the main
        // thread, so the runnable can touch views directly.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                long duration = player.getDuration();
                long currentPosition = player.getCurrentPosition();
                // The multiplication happens in long before the cast; for example, 4500 ms of a
                // 9000 ms video gives 450000 / 9000 = 50 percent.
                int progress = (int) ((currentPosition * 100) / duration);
                if(!isBuffering){
                    progress_indicator.setProgressCompat(progress, true);
                }
                // The runnable reposts itself every 100 ms until onDestroyView removes it.
                handler.postDelayed(this, 100);

                // Hide the thumbnail once playback has actually started
                if (player.getCurrentPosition() > 200){
                    // The thumbnail still covers the PlayerView until playback is past 200 ms, so
                    // no black frame shows first; onResume makes it visible again.
                    thumbnail1.setVisibility(View.GONE);
                    playerDisplayed = true;
                }
            }
        };

        // Start the initial update
        handler.postDelayed(runnable, 0);

        // Add a Player.Listener to handle buffering state changes; onDestroyView removes it
        listener = new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    if (isBuffering) {
                        isBuffering = false;
                    }
                } else {
                    // Only a stop that happens while buffering turns the bar indeterminate; a
                    // pause from a tap leaves it showing progress.
                    if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                        isBuffering = true;
                        progress_indicator.setIndeterminate(true);
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // While the page is on screen, the same media item is prepared again and playback
                // resumes, up to three times; onResume prepares it once more.
                if (isResumed() && failedCount++ < 3) {
                    player.prepare();
                    player.setPlayWhenReady(true);
                }
            }
        };
        player.addListener(listener);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player outlives this view, so the loop and the listener are removed here to stop
        // them from updating views of a layout that is gone.
        handler.removeCallbacks(runnable);
        player.removeListener(listener);
    }
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
            // Taking the PlayerView out and setting its player to null frees the shared player for
            // whichever page attaches it next.
            video_container.removeView(playerView);
            video_container.removeAllViews();
            progress_indicator.setVisibility(View.GONE);
            playerView.setPlayer(null);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            initPlayerView();
            playerView.setPlayer(player);
            play_icon.setVisibility(View.GONE);
            progress_indicator.setVisibility(View.VISIBLE);
            thumbnail1.setVisibility(View.VISIBLE);
            // An item that failed for good leaves the player idle; preparing again plays this one.
            player.prepare();
            player.play();
        }
    }
    private void shortsActivity(String activity) {
        // The video id is sent as its string form. The reply body is only logged and failures are
        // ignored, so the vote icons change whatever the server answers.
        RetrofitClient.getInstance().getMyApi().shortsActivity(activity,shortsModel.getVideo_id().toString()).enqueue(new Callback<List<ShortsActivityModel>>() {
            @Override
            public void onResponse(Call<List<ShortsActivityModel>> call, Response<List<ShortsActivityModel>> response) {
                Log.d("TAG", "onResponse: " + response.body());
            }
            @Override
            public void onFailure(Call<List<ShortsActivityModel>> call, Throwable t) {

            }
        });
    }
}
