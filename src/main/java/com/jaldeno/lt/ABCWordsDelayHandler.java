/*
 * When its message arrives, makes the ABC words screen play its letter sound.
 * ABCWordsMarkerListener hands it to scheduleMessage with 800.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class ABCWordsDelayHandler extends Handler
{
	final ABCWordsMarkerListener marker;
	ABCWordsDelayHandler(ABCWordsMarkerListener marker) { this.marker = marker; }

	@Override public final void handleMessage(Message msg)
	{
		marker.words.playLetterSound();
	}
}
