package com.jaldeno.lt;

import android.view.View;

/**
 * The speaker button replays the word sound; it does not advance to another word.
 */
final class ABCWordsPlayClickListener implements View.OnClickListener
{
	final ABCWords words;
	ABCWordsPlayClickListener(ABCWords words) { this.words = words; }

	@Override public final void onClick(View v)
	{
		words.playWordSound();
	}
}
