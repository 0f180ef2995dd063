/*
 * Pairs one phrase variant's text with its sound ID; toString prints both.
 */
package com.jaldeno.edc;

public final class PhraseVariant
{
	public PhraseVariant()
	{
	}
	
	@Override
	public final String toString()
	{
		return "PhraseVariant: pPhraseVariant = [" + m_pPhraseVariant + "], nSoundID = " + m_nSoundID;
	}
	
	public String m_pPhraseVariant;
	public long m_nSoundID;
}
