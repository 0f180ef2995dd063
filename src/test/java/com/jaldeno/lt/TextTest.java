/*
 * Checks how PhrasesVariants turns text stored as native|romanization into display strings, with
 * or without the romanization, as plain text or HTML.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;

import com.jaldeno.edc.PhraseInfo;
import com.jaldeno.edc.PhraseVariant;

import org.junit.Test;

public class TextTest extends AppTestBase {
	@Test
	public void transcriptionKeptOrCut() {
		// Text without a bar comes back unchanged whatever the flags. With a bar, a false first
		// flag keeps only the native part. A true first flag adds the romanization in brackets,
		// after a space or, when the second flag is true, on a new HTML line in italics.
		assertEquals("salâm", PhrasesVariants.formatTranscription("salâm", true, true));
		assertEquals("salâm", PhrasesVariants.formatTranscription("salâm", false, false));
		assertEquals("سلام", PhrasesVariants.formatTranscription("سلام|salâm", false, true));
		assertEquals("سلام", PhrasesVariants.formatTranscription("سلام|salâm", false, false));
		assertEquals("سلام [salâm]", PhrasesVariants.formatTranscription("سلام|salâm", true, false));
		assertEquals("سلام<br/><i>[salâm]</i>", PhrasesVariants.formatTranscription("سلام|salâm", true, true));
	}

	@Test
	public void phraseMarksTheVariantAndVariantKeepsTheRomanization() {
		PhraseInfo info = new PhraseInfo();
		info.m_pPhraseHead = "لطفاً یک |lotfan yek ";
		info.m_pPhraseTail = " بدهید.|bedahid.";
		info.m_pVariants = new PhraseVariant[] {new PhraseVariant(), new PhraseVariant()};
		info.m_pVariants[0].m_pPhraseVariant = "چای|chây";
		info.m_pVariants[1].m_pPhraseVariant = "قهوه|ghahve";
		// Head, variant and tail each lose their romanization and are joined as stored, so the
		// spaces come from the head's end and the tail's start. A true flag wraps the chosen
		// variant in a red font tag.
		assertEquals("لطفاً یک <font color=\"red\">قهوه</font> بدهید.", PhrasesVariants.formatPhrase(info, 1, true));
		assertEquals("لطفاً یک چای بدهید.", PhrasesVariants.formatPhrase(info, 0, false));
		assertEquals("قهوه<br/><i>[ghahve]</i>", PhrasesVariants.getVariantText(info, 1, true));
		assertEquals("چای [chây]", PhrasesVariants.getVariantText(info, 0, false));
	}
}
