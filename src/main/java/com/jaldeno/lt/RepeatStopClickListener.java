/*
 * Forwards a click to the repeater's onPrevious method, ignoring which view was clicked.
 */
package com.jaldeno.lt;

import android.view.View;

final class RepeatStopClickListener implements View.OnClickListener
{
	final WordsRepeat repeater;
	
	RepeatStopClickListener(WordsRepeat repeater)
	{
		this.repeater = repeater;
	}
	
	public final void onClick(View v)
	{
		repeater.onPrevious();
	}
}
