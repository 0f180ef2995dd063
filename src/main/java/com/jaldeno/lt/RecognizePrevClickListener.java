/*
 * Forwards a click on its view to the recognizer's onPrevious method, ignoring which view it was.
 */
package com.jaldeno.lt;

import android.view.View;

final class RecognizePrevClickListener implements View.OnClickListener
{
	final WordsRecognize recognizer;
	
	RecognizePrevClickListener(WordsRecognize recognizer)
	{
		this.recognizer = recognizer;
	}
	
	public final void onClick(View view)
	{
		recognizer.onPrevious();
	}
}
