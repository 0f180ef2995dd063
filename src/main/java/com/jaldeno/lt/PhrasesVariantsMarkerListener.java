/*
 * When an AudioTrack reaches its marker, calls PhrasesVariants.refreshViews and does nothing else.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class PhrasesVariantsMarkerListener extends MarkerListener {
	final PhrasesVariants activity;
	
	PhrasesVariantsMarkerListener(PhrasesVariants activity) {
		this.activity = activity;
	}
	
	public final void onMarkerReached(AudioTrack track) {
		activity.refreshViews();
	}
}
