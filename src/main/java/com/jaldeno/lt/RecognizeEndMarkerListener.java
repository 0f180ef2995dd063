/*
 * Asks the word recognizer to refresh its state once the playing AudioTrack reaches its marker.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class RecognizeEndMarkerListener extends MarkerListener
{
	final WordsRecognize recognizer;
	
	RecognizeEndMarkerListener(WordsRecognize recognizer)
	{
		this.recognizer = recognizer;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		recognizer.updateState();
	}
}
