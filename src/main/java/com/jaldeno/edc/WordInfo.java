/*
 * Public-field record of a word: its ID and text, and the IDs of its sound and picture.
 */
package com.jaldeno.edc;

public final class WordInfo
{
	public WordInfo()
	{
	}
	
	@Override
	public final String toString()
	{
		return "WordInfo: nID = " + m_nID + ", pWord = [" + m_pWord + "], nSoundID = " + m_nSoundID +
			", nPictureID = " + m_nPictureID;
	}
	
	public long m_nID;
	public String m_pWord;
	public long m_nSoundID;
	public long m_nPictureID;
}
