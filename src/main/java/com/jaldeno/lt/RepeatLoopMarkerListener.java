package com.jaldeno.lt;

import android.media.AudioTrack;

/**
 * Plays the learner's recording once the word has been played, with no listener.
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
		repeater.playSound(repeater.recordedData, null, false);
	}
}
