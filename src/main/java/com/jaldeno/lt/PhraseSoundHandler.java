/*
 * On its message, plays the current phrase's sound. Only the last phrase gets a completion
 * listener, which then calls nextPhrase.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class PhraseSoundHandler extends Handler
{
	final DialogsLT2You dialog;
	PhraseSoundHandler(DialogsLT2You dialog) { this.dialog = dialog; }

	@Override
	public final void handleMessage(Message message)
	{
		byte buffer[] = LTJNIInterface.dialogsGetSoundData((int)dialog.dlgInfo.m_pPhrases[DialogsLT2You.phraseIndex].m_nSoundID);
		// With 3 phrases, indexes 0 and 1 play with no listener, and index 2 gets the completion
		// listener.
		if(DialogsLT2You.phraseIndex + 1 < dialog.dlgInfo.m_pPhrases.length)
			dialog.playSound(buffer, null, true);
		else
			dialog.playSound(buffer, new PhraseCompletionListener(this), true);
	}
}
