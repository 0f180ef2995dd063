package com.jaldeno.lt;

import android.media.AudioTrack;

/**
 * Replays the current sound at the marker, with no listener, so the loop repeats once per marker.
 */
final class RepeatLoopMarkerListener extends MarkerListener
{
	final WordsRepeat repeater;
	
	RepeatLoopMarkerListener(WordsRepeat repeater)
	{
		this.repeater = repeater;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		repeater.playSound(repeater.currentSound, null, false);
	}
}
