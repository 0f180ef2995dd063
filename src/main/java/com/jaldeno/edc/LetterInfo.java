/*
 * Public-field record of a letter: its ID, text, word ID, position in that word and symbol count.
 */
package com.jaldeno.edc;

public final class LetterInfo
{
	public LetterInfo()
	{
	}
	
	@Override
	public final String toString()
	{
		return "LetterInfo: nID = " + m_nID + ", tLetter = [" + m_tLetter + "], nWordID = " + m_nWordID +
			", nPositionInWord = " + m_nPositionInWord + ", nNumSymbols = " + m_nNumSymbols;
	}
	
	public long m_nID;
	public String m_tLetter;
	public long m_nWordID;
	public short m_nPositionInWord;
	public short m_nNumSymbols;
}
