/*
 * When its message arrives, asks the DialogsLT2You screen to schedule its next phrase.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class DialogsLT2YouHandler extends Handler
{
	final DialogsLT2You dialog;
	DialogsLT2YouHandler(DialogsLT2You dialog) { this.dialog = dialog; }

	@Override
	public final void handleMessage(Message msg)
	{
		dialog.scheduleNextPhrase();
	}
}
