package com.jaldeno.lt;

import android.media.AudioTrack;

/**
 * Plays the prompt at the marker. Steps 4 and 5 stop there, while other steps chain a
 * RepeatNextMarkerListener.
 */
final class RepeatStepMarkerListener extends MarkerListener
{
	final WordsRepeat repeater;
	final int step;
	
	RepeatStepMarkerListener(WordsRepeat repeater, int step)
	{
		this.repeater = repeater;
		this.step = step;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		// Steps 4 and 5 play the prompt with nothing to follow
		if ((step == LTJNIInterface.intro_words1_2) || (step == LTJNIInterface.intro_words1_3))
		{
			// Play the prompt
			repeater.playPrompt(null);
		}
		// Otherwise, act again once the prompt has ended
		else
		{
			repeater.playPrompt(new RepeatNextMarkerListener(this));
		}
	}
}
