package com.jaldeno.lt;

import android.media.AudioTrack;

/**
 * Chains sound 21 after the current sound. RepeatChainEndMarkerListener advances the repeater only
 * once sound 21 ends.
 */
final class RepeatChainMarkerListener extends MarkerListener
{
	final WordsRepeat repeater;
	
	RepeatChainMarkerListener(WordsRepeat repeater)
	{
		this.repeater = repeater;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		// Play sound 21, then move on once it has ended
		repeater.playAuxSound(21, new RepeatChainEndMarkerListener(this), true);
	}
}
