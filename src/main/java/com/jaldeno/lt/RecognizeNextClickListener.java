/*
 * Forwards a click to the recognizer's onNext, the same call the loop marker listener makes when
 * autoAdvance is on.
 */
package com.jaldeno.lt;

import android.view.View;

final class RecognizeNextClickListener implements View.OnClickListener
{
	final WordsRecognize recognizer;
	
	RecognizeNextClickListener(WordsRecognize recognizer)
	{
		this.recognizer = recognizer;
	}
	
	public final void onClick(View view)
	{
		recognizer.onNext();
	}
}
