package com.news.fatafat.util.thefinestartist.utils.service;

import android.media.AudioAttributes;

public class VibratorUtil {
	/**
	 * Check whether the hardware has a vibrator.
	 */
	public static boolean hasVibrator() {
		android.os.Vibrator vibrator = ServiceUtil.getVibrator();
		return vibrator.hasVibrator();

	}

	/**
	 * The default length is 200 ms.
	 */
	public static void vibrate() {
		vibrate(200);
	}

	public static void vibrate(long milliseconds) {
		vibrate(new long[] {
			milliseconds
		});
	}

	public static void vibrate(long[] pattern) {
		vibrate(pattern, -1);
	}

	/**
	 * Pattern entries alternate off and on times, starting with an off delay. repeat is the index
	 * to loop from, and -1 plays the pattern once.
	 */
	public static void vibrate(long[] pattern, int repeat) {
		android.os.Vibrator vibrator = ServiceUtil.getVibrator();
		vibrator.vibrate(pattern, repeat);
	}

	/**
	 * Vibrates once for the given duration using the given audio attributes.
	 * 
	 * @param attributes
	 *            e.g. {@link AudioAttributes#USAGE_ALARM}
	 */
	public static void vibrate(long milliseconds, AudioAttributes attributes) {
		vibrate(new long[] {
			milliseconds
		}, -1, attributes);
	}

	/**
	 * Vibrates with the given pattern using the given audio attributes.
	 * 
	 * @param attributes
	 *            e.g. {@link AudioAttributes#USAGE_ALARM}
	 */
	public static void vibrate(long[] pattern, int repeat, AudioAttributes attributes) {
		android.os.Vibrator vibrator = ServiceUtil.getVibrator();
		vibrator.vibrate(pattern, repeat, attributes);
	}

	/**
	 * Stops any ongoing vibration, including one looping from a repeat index.
	 */
	public static void cancel() {
		android.os.Vibrator vibrator = ServiceUtil.getVibrator();
		vibrator.cancel();
	}
}
