/*
 * On reaching the playback marker, passes a new delay handler and 800 to the words screen's
 * scheduleMessage so the letter sound follows.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class ABCWordsMarkerListener extends MarkerListener
{
	final ABCWords words;
	ABCWordsMarkerListener(ABCWords words) { this.words = words; }

	@Override public final void onMarkerReached(AudioTrack track)
	{
		words.scheduleMessage(new ABCWordsDelayHandler(this), 800);
	}
}
