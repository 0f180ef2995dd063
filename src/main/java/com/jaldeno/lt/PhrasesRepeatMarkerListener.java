/*
 * When the playback marker is reached, plays PhrasesRepeat's userData bytes through its playSound
 * method.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class PhrasesRepeatMarkerListener extends MarkerListener {
	
	final PhrasesRepeat activity;
	PhrasesRepeatMarkerListener(PhrasesRepeat activity) {
		this.activity = activity;
	}
	
	public final void onMarkerReached(AudioTrack track) {
	    activity.playSound(activity.userData, null, false);
	}
}
