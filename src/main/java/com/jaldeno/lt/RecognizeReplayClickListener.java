/*
 * On click, plays the recognizer's currentSound again with no listener and false as the last flag,
 * so nothing is chained after it.
 */
package com.jaldeno.lt;

import android.view.View;

final class RecognizeReplayClickListener implements View.OnClickListener
{
	final WordsRecognize recognizer;
	
	RecognizeReplayClickListener(WordsRecognize recognizer)
	{
		this.recognizer = recognizer;
	}
	
	public final void onClick(View view)
	{
		recognizer.playSound(recognizer.currentSound, null, false);
	}
}
