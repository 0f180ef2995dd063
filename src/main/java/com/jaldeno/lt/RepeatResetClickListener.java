/*
 * On click, plays the repeater's prompt with no listener, the same call RepeatHandler makes on a
 * message.
 */
package com.jaldeno.lt;

import android.view.View;

final class RepeatResetClickListener implements View.OnClickListener
{
	final WordsRepeat repeater;
	
	RepeatResetClickListener(WordsRepeat repeater)
	{
		this.repeater = repeater;
	}
	
	public final void onClick(View v)
	{
		// Play the prompt
		repeater.playPrompt(null);
	}
}
