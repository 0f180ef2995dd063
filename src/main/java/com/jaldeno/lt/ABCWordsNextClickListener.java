package com.jaldeno.lt;

import android.view.View;

/**
 * The next button replays the word sound; it does not advance to another word.
 */
final class ABCWordsNextClickListener implements View.OnClickListener
{
	final ABCWords words;
	ABCWordsNextClickListener(ABCWords words) { this.words = words; }

	@Override public final void onClick(View v)
	{
		words.playWordSound();
	}
}
