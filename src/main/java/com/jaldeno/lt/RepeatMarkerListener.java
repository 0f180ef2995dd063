/*
 * Has the repeater replay its sound when the AudioTrack reaches its marker.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class RepeatMarkerListener extends MarkerListener
{
	final WordsRepeat repeater;
	
	RepeatMarkerListener(WordsRepeat repeater)
	{
		this.repeater = repeater;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		repeater.replaySound();
	}
}
