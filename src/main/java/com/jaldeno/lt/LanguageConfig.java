/*
 * Holds app-wide static settings: the store vendor and two language codes. swapLanguages exchanges
 * the codes and flips LangSelect's game mode.
 */
package com.jaldeno.lt;

public final class LanguageConfig
{
	public static final StoreVendor store = StoreVendor.AMAZON;

	// language codes, compared against eLang values
	public static int primaryLang = 9;
	public static int secondaryLang = 41;

	public static void swapLanguages()
	{
		// Calling this twice restores both codes and the mode flag.
		int t = LanguageConfig.primaryLang;
		LanguageConfig.primaryLang = LanguageConfig.secondaryLang;
		LanguageConfig.secondaryLang = t;
		LangSelect.gameMode = !LangSelect.gameMode;
	}
}
