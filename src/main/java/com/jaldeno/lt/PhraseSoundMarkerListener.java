/*
 * When a sound reaches its marker, mode 0 plays the variant through PhrasesVariants, and any other
 * mode plays the recorded bytes given at construction.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class PhraseSoundMarkerListener extends MarkerListener {
	final PhrasesVariants activity;
  	final int mode;
  	final byte[] data;

	PhraseSoundMarkerListener(PhrasesVariants activity, int mode, byte[] data) {
		this.activity = activity;
		this.mode = mode;
		this.data = data;
	}
     
	public final void onMarkerReached(AudioTrack track) {
		if (mode == 0) {
			activity.playVariant();
		} else {
			activity.playRecorded(data);
		}
	}
}
