/*
 * When playback reaches its marker, starts the phrase sound again through
 * PhrasesRepeat.playPhraseSound.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class PhrasesRepeatStopMarkerListener extends MarkerListener {
	final PhrasesRepeat activity;
	PhrasesRepeatStopMarkerListener(PhrasesRepeat activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onMarkerReached(AudioTrack track) {
	    activity.playPhraseSound();
	}	
}
