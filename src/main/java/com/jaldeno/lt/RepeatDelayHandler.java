/*
 * Stores a sound id and a listener. On any message it plays that sound through the repeater's
 * playAuxSound with the listener and true, so a delayed message delays the playback.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class RepeatDelayHandler extends Handler
{
	final WordsRepeat repeater;
	final int step;
	final MarkerListener listener;
	
	RepeatDelayHandler(WordsRepeat repeater, int step, MarkerListener listener)
	{
		this.repeater = repeater;
		this.step = step;
		this.listener = listener;
	}
	
	public final void handleMessage(Message msg)
	{
		// Play the prompt
		repeater.playAuxSound(step, listener, true);
	}
}
