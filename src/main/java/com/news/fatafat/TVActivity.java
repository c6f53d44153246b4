/*
 * Plays one stream URL, taken from the intent's "key" extra, after logging it as a Mixpanel
 * "TVURL" event, and keeps AppController.TVOPEN true while the screen exists. With no connected
 * network it shows a dialog that closes the screen. Otherwise initializePlayer builds an ExoPlayer
 * bound to the PlayerView and wires the mute and unmute icons. PlayerEventListener shows the
 * progress bar while buffering. On an error it rebuilds the player through retryRequest after 2
 * seconds, up to seven times, before an error dialog closes the screen. failedCount is shared by
 * these steps and resets whenever playback becomes ready.
 */
package com.news.fatafat;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.news.fatafat.app.AppController;

import org.json.JSONObject;

public class TVActivity extends AppCompatActivity {

	private ExoPlayer player;
	private PlayerView simpleExoPlayerView;
	private boolean shouldAutoPlay;
	String msg;
	ImageView volumeup, volumeoff;
	AppController application;
	MixpanelAPI mixpanel;
	/**
	 * Counts retries since playback was last ready; onPlayerError compares it against the retry
	 * limit.
	 */
	int failedCount = 0;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv);
		msg = getIntent().getExtras().getString("key");
		mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
		logCustomEvent(msg);
		shouldAutoPlay = true;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		volumeup = findViewById(R.id.volumeup);
		volumeoff = findViewById(R.id.volumemute);
		progressBar = findViewById(R.id.progressBar);
		application = (AppController) getApplication();
		// Set to false again in onDestroy.
		AppController.TVOPEN = true;

		// When offline no player is built, so player stays null and onPause skips it.
		if (!isNetworkAvailable()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Internet Connection");
			builder.setMessage("Please Check Your Internet Connection & Try Again.");
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
				}
			});
			builder.create().show();
		} else initializePlayer();
	}

	/**
	 * Called from onCreate and again by restartPlayer; each call builds a fresh player and
	 * listener and replaces both icon click listeners.
	 */
	private void initializePlayer() {
		simpleExoPlayerView = findViewById(R.id.player_view);
		simpleExoPlayerView.requestFocus();
		player = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(this)).build();
		player.addListener(new PlayerEventListener());
		simpleExoPlayerView.setPlayer(player);
		// Playback starts as soon as the item is prepared; onPause clears this, and nothing sets
		// it again on resume.
		player.setPlayWhenReady(shouldAutoPlay);
		player.addMediaItem(MediaItem.fromUri(msg));
		player.prepare();

		volumeup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Exactly one of the two icons stays visible, and it shows the action that a tap
				// on it performs.
				volumeup.setVisibility(View.GONE);
				volumeoff.setVisibility(View.VISIBLE);
				player.setVolume(0f);
			}
		});

		volumeoff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				volumeoff.setVisibility(View.GONE);
				volumeup.setVisibility(View.VISIBLE);
				player.setVolume(1f);
			}
		});
	}
	private class PlayerEventListener implements Player.Listener {
		public void onPlaybackStateChanged(@Player.State int playbackState) {
			switch (playbackState) {
				case ExoPlayer.STATE_IDLE:
					Log.d("a", "onLoadStarted: a");
					// The player is idle
					break;
				case ExoPlayer.STATE_BUFFERING:
					Log.d("a", "onLoadStarted: a");
					progressBar.setVisibility(View.VISIBLE);
					// Buffering data
					break;
				case ExoPlayer.STATE_READY:
					Log.d("a", "onLoadStarted: a");
					// Reaching READY restores the full retry budget, so only consecutive failures
					// count toward the limit.
					failedCount = 0;
					progressBar.setVisibility(View.GONE);
					// The player is ready for playback
					break;
				case ExoPlayer.STATE_ENDED:
					Log.d("a", "onLoadStarted: a");
					// Playback has ended
					break;
			}
		}
		public void onPlayerError(PlaybackException error) {
			// If the player fails loading the item, retry
			if (failedCount > 6) {
				AlertDialog.Builder builder = new AlertDialog.Builder(TVActivity.this);
				builder.setTitle("Could not able to stream video");
				builder.setMessage("It seems that something is going wrong.\nPlease try again.");
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});
				builder.create().show();
			} else {
				failedCount++;
				// Runs restartPlayer after 2000 ms on the main thread's Handler.
				retryRequest.postDelayed(restartPlayer, 2000);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (player != null) {
			// Pauses without releasing, so the player and its buffered media stay in memory.
			player.setPlayWhenReady(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			player.release();
			// Drops a pending restartPlayer post so the restart is not run after the screen is
			// destroyed.
			retryRequest.removeMessages(0);
		} catch (Exception pe) {
		}
		AppController.TVOPEN = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Recreates the player after a failed load.
	 */
	final Handler retryRequest = new Handler();
	/**
	 * Releases the failed player before initializePlayer builds its replacement.
	 */
	final Runnable restartPlayer = new Runnable() {
		public void run() {
			player.release();
			initializePlayer();
		}
	};

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// True only when an active network exists and reports itself connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Any failure while building or sending the event is ignored, so analytics never stops
	 * playback.
	 */
	private void logCustomEvent(String tvurl) {
		try {
			JSONObject props = new JSONObject();
			props.put("tv_url", tvurl);
			mixpanel.track("TVURL", props);
		} catch (Exception e) {
		}
	}

}
