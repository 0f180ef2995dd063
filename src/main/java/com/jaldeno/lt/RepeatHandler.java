/*
 * On any message, plays the repeater's prompt with a null listener, so nothing is chained after
 * the prompt.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class RepeatHandler extends Handler
{
	final WordsRepeat repeater;
	
	RepeatHandler(WordsRepeat repeater)
	{
		this.repeater = repeater;
	}
	
	public final void handleMessage(Message msg)
	{
		// Play the prompt
		repeater.playPrompt(null);
	}
}
