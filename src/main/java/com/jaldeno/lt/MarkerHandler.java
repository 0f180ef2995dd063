/*
 * Calls the listener with AudioPlayer's current track when the delayed message posted by playPcm
 * arrives.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class MarkerHandler extends Handler {
	final MarkerListener listener;

	MarkerHandler(MarkerListener listener) {
		this.listener = listener;
	}

	@Override
	public final void handleMessage(Message msg) {
		listener.onMarkerReached(AudioPlayer.track);
	}
}
