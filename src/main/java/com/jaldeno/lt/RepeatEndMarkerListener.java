/*
 * Calls the repeater's onNext when the AudioTrack reaches its marker.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class RepeatEndMarkerListener extends MarkerListener
{
	final WordsRepeat repeater;
	
	RepeatEndMarkerListener(WordsRepeat repeater)
	{
		this.repeater = repeater;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		repeater.onNext();
	}
}
