/*
 * At the AudioTrack marker, calls the recognizer's onNext, but only while its autoAdvance flag is
 * true; otherwise the marker has no effect.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class RecognizeLoopMarkerListener extends MarkerListener
{
	final WordsRecognize recognizer;
	
	RecognizeLoopMarkerListener(WordsRecognize recognizer)
	{
		this.recognizer = recognizer;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		// Move on by itself only when enabled
		if (recognizer.autoAdvance)
		{
			recognizer.onNext();
		}
	}
}
