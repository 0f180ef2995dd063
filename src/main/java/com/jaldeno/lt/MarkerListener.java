/*
 * Base class for AudioTrack position listeners that react only to the marker; periodic
 * notifications are ignored.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

public abstract class MarkerListener implements AudioTrack.OnPlaybackPositionUpdateListener {
	
	public void onPeriodicNotification(AudioTrack track) {
		
	}

	public abstract void onMarkerReached(AudioTrack track);

}
