/*
 * On its message, plays the intro_dialogs1 instruction as an aux sound. That sound's marker
 * listener then starts the current phrase.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class DialogsListenHandler extends Handler
{
	final DialogsListen dialog;
	DialogsListenHandler(DialogsListen dialog) { this.dialog = dialog; }

	@Override
	public final void handleMessage(Message message)
	{
		dialog.playAuxSound(LTJNIInterface.intro_dialogs1, new DialogsListenMarkerListener(this), true);
	}
}
