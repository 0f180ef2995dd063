/*
 * On its message, fetches the sound of the phrase after phraseIndex from the target info and plays
 * it. A marker listener then advances the phrase, so phraseIndex + 1 must be a valid phrase index.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class DialogsYou2LTPlayHandler extends Handler
{
	final DialogsYou2LT dialog;
	DialogsYou2LTPlayHandler(DialogsYou2LT dialog) { this.dialog = dialog; }

	@Override
	public final void handleMessage(Message msg)
	{
		byte buffer[] = LTJNIInterface.dialogsGetSoundData((int)dialog.targetInfo.m_pPhrases[DialogsYou2LT.phraseIndex + 1].m_nSoundID);
		dialog.playSound(buffer, new DialogsYou2LTMarkerListener(this), true);
	}
}
