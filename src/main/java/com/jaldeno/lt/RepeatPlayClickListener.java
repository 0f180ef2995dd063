/*
 * Forwards a click to the repeater's onNext, the same call the end marker listeners make.
 */
package com.jaldeno.lt;

import android.view.View;

final class RepeatPlayClickListener implements View.OnClickListener
{
	final WordsRepeat repeater;
	
	RepeatPlayClickListener(WordsRepeat repeater)
	{
		this.repeater = repeater;
	}
	
	public final void onClick(View v)
	{
		repeater.onNext();
	}
}
