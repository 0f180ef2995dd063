/*
 * For each message, fetches the letter sound whose id is the message's what field. It plays the
 * sound on the alphabet screen unless the alphabet has finished.
 */
package com.jaldeno.lt;

import android.os.Message;

final class LetterSoundHandler extends EmptyHandler
{
	final ABCAlphabet alphabet;

	LetterSoundHandler(ABCAlphabet alphabet)
	{
		this.alphabet = alphabet;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		if(!alphabet.finished)
		{
			byte buffer[] = LTJNIInterface.abcLetterSoundGetData(msg.what);
			alphabet.playSound(buffer, alphabet, false);
		}
	}
}
