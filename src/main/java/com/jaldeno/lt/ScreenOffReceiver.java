package com.jaldeno.lt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stops recording and playback of its screen when the screen goes off.
 */
final class ScreenOffReceiver extends BroadcastReceiver
{
	final AudioDlgBase dialog;
	ScreenOffReceiver(AudioDlgBase dialog) { this.dialog = dialog; }
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// The intent is not checked, so any broadcast delivered here stops the dialog's recording.
		dialog.stopRecording();
	}
}
