/*
 * On its message, plays the DialogsRepeat screen's soundData with no marker listener and the third
 * flag set to true.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class DialogsRepeatStartHandler extends Handler
{
	final DialogsRepeat dialog;
	DialogsRepeatStartHandler(DialogsRepeat dialog) { this.dialog = dialog; }

	@Override
	public final void handleMessage(Message message)
	{
		dialog.playSound(dialog.soundData, null, true);
	}
}
