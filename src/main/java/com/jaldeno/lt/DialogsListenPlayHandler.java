/*
 * Holds a sound buffer and, on its message, plays it on the DialogsListen screen, with the screen
 * itself as the marker listener.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class DialogsListenPlayHandler extends Handler
{
	final byte soundData[];
	final DialogsListen dialog;
	DialogsListenPlayHandler(DialogsListen dialog, byte soundData[])
	{
		this.dialog = dialog;
		this.soundData = soundData;
	}

	@Override
	public final void handleMessage(Message message)
	{
		dialog.playSound(soundData, dialog, false);
	}
}
