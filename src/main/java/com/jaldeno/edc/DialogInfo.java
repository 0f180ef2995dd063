/*
 * Holds a dialog's title and its phrases, and rewrites all of them in place through
 * PhrasesVariants.formatTranscription.
 */
package com.jaldeno.edc;

import com.jaldeno.lt.PhrasesVariants;

public final class DialogInfo
{
	public DialogInfo()
	{
	}
	
	@Override
	public final String toString()
	{
		return new StringBuilder("PhraseInfo: pTitle = [")
		.append(m_pTitle)
		.append("], pPhrases.length = ")
		.append((m_pPhrases != null)? m_pPhrases.length: 0)
		.toString();
	}
	
	/**
	 * The title always gets convert false; only the phrases get the caller's flag. m_pPhrases must
	 * be non-null here, though toString accepts null.
	 */
	public final void cutTranscription(boolean localize, boolean convert)
	{
		m_pTitle = PhrasesVariants.formatTranscription(m_pTitle, localize, false);
		
		for (DialogPhrase phrase: m_pPhrases)
		{
			phrase.m_pPhrase = PhrasesVariants.formatTranscription(phrase.m_pPhrase, localize, convert);
		}
	}

	public String m_pTitle;
	public DialogPhrase[] m_pPhrases;
}
