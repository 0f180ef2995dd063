/*
 * Push-to-talk by touch. While the dialog is listening, touching down starts recording, and
 * lifting or cancelling stops it and sends the data to onRecorded.
 */
package com.jaldeno.lt;

import android.view.MotionEvent;
import android.view.View;

final class DialogTouchListener implements View.OnTouchListener
{
	final AudioDlgBase dialog;
	DialogTouchListener(AudioDlgBase dialog) { this.dialog = dialog; }

	@Override public final boolean onTouch(View view, MotionEvent event)
	{
		if (dialog.listening)
		{
			if (MotionEvent.ACTION_DOWN == event.getAction() && !dialog.isRecording())
			{
				dialog.startRecording();
			}
			else if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction())
			{
				byte data[] = dialog.stopRecording();
				dialog.onRecorded(data);
			}
		}
		// Returning false leaves the touch event unconsumed.
		return false;
	}
}
