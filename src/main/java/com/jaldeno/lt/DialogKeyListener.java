/*
 * Push-to-talk with the Enter key. While the dialog is listening, key down starts recording, and
 * key up stops it, clears the samples and hands the data to onRecorded.
 */
package com.jaldeno.lt;

import android.view.KeyEvent;
import android.view.View;

final class DialogKeyListener implements View.OnKeyListener
{
	final AudioDlgBase dialog;
	DialogKeyListener(AudioDlgBase dialog) { this.dialog = dialog; }

	@Override public final boolean onKey(View view, int keyCode, KeyEvent event)
	{
		if (KeyEvent.KEYCODE_ENTER == keyCode && dialog.listening)
		{
			// The isRecording check skips repeated down events while a take is running.
			if (KeyEvent.ACTION_DOWN == event.getAction() && !dialog.isRecording())
			{
				dialog.startRecording();
			}
			else if (KeyEvent.ACTION_UP == event.getAction() && dialog.isRecording())
			{
				byte data[] = dialog.stopRecording();
				AudioDlgBase.clearSamples(data);
				dialog.onRecorded(data);
			}
		}
		// Returning false lets the key event continue to other handlers.
		return false;
	}
}
