/*
 * On its message, asks the DialogsRepeat screen to schedule its prompt.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class DialogsRepeatHandler extends Handler
{
	final DialogsRepeat dialog;
	DialogsRepeatHandler(DialogsRepeat dialog) { this.dialog = dialog; }

	@Override
	public final void handleMessage(Message msg)
	{
		dialog.schedulePrompt();
	}
}
