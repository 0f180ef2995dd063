/*
 * Plays 16 kHz mono 16-bit PCM from a byte array through one static AudioTrack, stopping any
 * earlier playback first. When a listener is given, a MarkerHandler is posted with a delay equal
 * to the clip length, so the listener is called about when playback should end. stopPlayback
 * cancels that pending message, releases the track and resets the shared SoundPlayer.
 */
package com.jaldeno.lt;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

public final class AudioPlayer {
	private static Handler     handler = null;
	static         AudioTrack  track   = null;
	private static SoundPlayer player  = null;

	public static void stopPlayback() {
		if (null != handler) {
			handler.removeMessages(0);
			handler = null;
		}
		if (null != track) {
			track.stop();
			track.release();
			track = null;
		}
		if (null != player) {
			player.reset();
		}
	}

	public static void initPlayer(String data) {
		if (null == player) {
			player = new SoundPlayer(data);
		}
	}

	public static void playPcm(byte[] data, MarkerListener listener) {
		if (null == data || 0 == data.length) {
			return;
		}
		stopPlayback();
		try {
			track = new AudioTrack(
					AudioManager.STREAM_MUSIC,
					16000,
					AudioFormat.CHANNEL_CONFIGURATION_MONO,
					AudioFormat.ENCODING_PCM_16BIT,
					data.length,
					AudioTrack.MODE_STATIC);
			track.write(data, 0, data.length);
			if (null != listener) {
				// Two bytes per sample at 16000 samples per second: 32000 bytes are 16000 samples,
				// so 1000 ms.
				int time = (data.length / 2) * 1000 / 16000;
				handler = new MarkerHandler(listener);
				handler.sendEmptyMessageDelayed(0, time);
			}
			track.play();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			// On failure the track is cleared so a later stopPlayback does not touch it.
			track = null;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			track = null;
		}
	}
}
