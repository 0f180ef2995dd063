/*
 * At the AudioTrack marker, a listener built for step 0 first calls completeFirstStep and then
 * updateState. Every other step calls only updateState.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class RecognizeStepMarkerListener extends MarkerListener
{
	final WordsRecognize recognizer;
	final int step;
	
	RecognizeStepMarkerListener(WordsRecognize recognizer, int step)
	{
		this.recognizer = recognizer;
		this.step = step;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		if (step == 0)
		{
			recognizer.completeFirstStep();
		}
		
		recognizer.updateState();
	}
}
