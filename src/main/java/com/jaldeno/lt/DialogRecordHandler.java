/*
 * When its message arrives, stops the dialog's recording and passes the captured bytes straight to
 * onRecorded.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class DialogRecordHandler extends Handler
{
	final AudioDlgBase dialog;
	DialogRecordHandler(AudioDlgBase dialog) { this.dialog = dialog; }

	@Override
	public final void handleMessage(Message msg)
	{
		byte data[] = dialog.stopRecording();
		dialog.onRecorded(data);
	}
}
