/*
 * Click listener that forwards a tap to the ABC words screen's onPrevious.
 */
package com.jaldeno.lt;

import android.view.View;

final class ABCWordsPrevClickListener implements View.OnClickListener
{
	final ABCWords words;
	ABCWordsPrevClickListener(ABCWords words) { this.words = words; }

	@Override public final void onClick(View v)
	{
		words.onPrevious();
	}
}
