/*
 * Pairs one phrase text with its sound ID; toString prints both fields.
 */
package com.jaldeno.edc;

public final class DialogPhrase
{
	public DialogPhrase()
	{
	}
	
	@Override
	public final String toString()
	{
		return "PhraseVariant: pPhrase = [" + m_pPhrase + "], nSoundID = " + m_nSoundID;
	}

	public String m_pPhrase;
	public long m_nSoundID;
}
