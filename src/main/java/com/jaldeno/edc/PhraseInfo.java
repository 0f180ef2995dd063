/*
 * Holds a phrase split into head and tail strings plus its variants; toString reports a null
 * variant array as length 0.
 */
package com.jaldeno.edc;

public final class PhraseInfo
{
	public PhraseInfo()
	{
	}
	
	@Override
	public final String toString()
	{
		return new StringBuilder("PhraseInfo: pPhraseHead = [")
		.append(m_pPhraseHead)
		.append("], pPhraseTail = [")
		.append(m_pPhraseTail)
		.append("], pVariants.length = ")
		.append((m_pVariants != null)? m_pVariants.length: 0)
		.toString();
	}

	public String m_pPhraseHead;
	public String m_pPhraseTail;
	public PhraseVariant[] m_pVariants;
}
