/*
 * Holds the learning position as static fields (letter, word, phrase, variant, dialog and
 * multi-dialog ids plus a list of instruction ids), together with a saved copy of each id.
 * resetState and loadState set both copies, restoreState copies the saved ids back into the
 * current ones, and saveState writes only the saved copies and the instructions to
 * SharedPreferences. Keys end in "A" or "B", so each side has its own record; loadState picks the
 * side from LangSelect.gameMode. On special devices only the game mode is stored and the languages
 * come from LangSelect; elsewhere both language numbers are stored too.
 */
package com.jaldeno.lt;

import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.util.Locale;
import java.util.Vector;

public final class GameState {

	/**
	 * Starts at -1 while the other ids start at 0; loadState uses the same defaults.
	 */
	public static volatile int       letterId          = -1;
	public static volatile int       wordId            = 0;
	public static volatile int       phraseId          = 0;
	public static volatile int       variantId         = 0;
	public static volatile int       dialogId          = 0;
	public static volatile int       multiDialogId     = 0;
	/**
	 * Integer instruction ids, kept free of duplicates by addInstruction and stored as one
	 * ";"-joined string.
	 */
	public static          Vector    instructions     = new Vector();
	/**
	 * Saved copies are what saveState writes and restoreState copies back.
	 */
	public static volatile int       savedLetterId     = -1;
	public static volatile int       savedWordId       = 0;
	public static volatile int       savedPhraseId     = 0;
	public static volatile int       savedVariantId    = 0;
	public static volatile int       savedDialogId     = 0;
	public static volatile int       savedMultiDialogId = 0;

	/**
	 * Builds e.g. ".../data/com.jaldeno.lt.<codeA><codeB>/03_07/" for languages 3 and 7.
	 */
	public static String getAppDataPath(int lA, int lB) {
		String sRet = languageCode(lA) + languageCode(lB);
		String sZeroTrailing = twoDigits(lA) + "_"
				+ twoDigits(lB);

		// Lux devices build the path from the INTERNAL_STORAGE environment variable, all others
		// from external storage.
		if (AppUtils.isLuxDevice()) {
			sRet = System.getenv("INTERNAL_STORAGE") + "/data/com.jaldeno.lt." + sRet + "/" + sZeroTrailing + "/";
		} else {
			sRet = Environment.getExternalStorageDirectory().getAbsolutePath() + "/data/com.jaldeno.lt." + sRet + "/" + sZeroTrailing + "/";
		}
		Log.i("State", " getAppDataPath : " + sRet);

		return sRet;
	}

	public static void resetState() {
		letterId = -1;
		wordId = 0;
		phraseId = 0;
		variantId = 0;
		dialogId = 0;
		multiDialogId = 0;
		instructions.clear();

		// Saved copies take the reset values so a following saveState stores the cleared state.
		savedLetterId = letterId;
		savedWordId = wordId;
		savedPhraseId = phraseId;
		savedVariantId = variantId;
		savedDialogId = dialogId;
		savedMultiDialogId = multiDialogId;
	}

	public static void loadState(SharedPreferences pSharedPreferences) {
		
		if(AppUtils.isSpecialDevice()) {
			// On special devices the language pair comes from LangSelect and is swapped when game
			// mode is on.
			LangSelect.gameMode = pSharedPreferences.getBoolean("bGameMode", LangSelect.gameMode);
			LanguageConfig.primaryLang = LangSelect.gameMode ? LangSelect.secondaryLang : LangSelect.primaryLang;
			LanguageConfig.secondaryLang = LangSelect.gameMode ? LangSelect.primaryLang : LangSelect.secondaryLang;
		} else {
			LanguageConfig.primaryLang = pSharedPreferences.getInt("mLangA", LanguageConfig.primaryLang);
			LanguageConfig.secondaryLang = pSharedPreferences.getInt("mLangB", LanguageConfig.secondaryLang);
			LangSelect.gameMode = pSharedPreferences.getBoolean("bGameMode", LangSelect.gameMode);
		}
		instructions.clear();

		// Game mode off reads the "A" keys, on reads the "B" keys.
		String sSide = !LangSelect.gameMode ? "A" : "B";

		letterId = pSharedPreferences.getInt(String.format("mLetter%s", sSide), -1);
		wordId = pSharedPreferences.getInt(String.format("mWord%s", sSide), 0);
		phraseId = pSharedPreferences.getInt(String.format("mPhrase%s", sSide), 0);
		variantId = pSharedPreferences.getInt(String.format("mVariant%s", sSide), 0);
		dialogId = pSharedPreferences.getInt(String.format("mDialog%s", sSide), 0);
		multiDialogId = pSharedPreferences.getInt(String.format("mMDialog%s", sSide), 0);

		// "3;12" gives ids 3 and 12; a missing key gives one empty piece, skipped below, and a
		// non-numeric piece makes parseInt throw.
		String[] sInstructions = pSharedPreferences.getString(String.format("mInstructions%s", sSide), "").split(";");

		savedLetterId = letterId;
		savedWordId = wordId;
		savedPhraseId = phraseId;
		savedVariantId = variantId;
		savedDialogId = dialogId;
		savedMultiDialogId = multiDialogId;

		if (sInstructions != null) {
			for (String s : sInstructions) {
				if (0 == s.length()) {
					continue;
				}
				instructions.add(Integer.parseInt(s));
			}
		}
	}

	/**
	 * bSideB true writes the "B" keys, false the "A" keys.
	 */
	public static void saveState(SharedPreferences pSharedPreferences, boolean bSideB) {
		SharedPreferences.Editor editor;
		editor = pSharedPreferences.edit();
		
		if(AppUtils.isSpecialDevice()) {
			editor.putBoolean("bGameMode", LangSelect.gameMode);
		} else {
			editor.putInt("mLangA", LanguageConfig.primaryLang);
			editor.putInt("mLangB", LanguageConfig.secondaryLang);
			editor.putBoolean("bGameMode", LangSelect.gameMode);	
		}

		String sSide = !bSideB ? "A" : "B";

		// Writes the saved ids, not the current ones, so a current position is stored only after
		// the saved fields are updated.
		editor.putInt(String.format("mLetter%s", sSide), savedLetterId);
		editor.putInt(String.format("mWord%s", sSide), savedWordId);
		editor.putInt(String.format("mPhrase%s", sSide), savedPhraseId);
		editor.putInt(String.format("mVariant%s", sSide), savedVariantId);
		editor.putInt(String.format("mDialog%s", sSide), savedDialogId);
		editor.putInt(String.format("mMDialog%s", sSide), savedMultiDialogId);
		editor.putString(String.format("mInstructions%s", sSide), AppUtils.join(instructions, ";"));
		// commit writes synchronously before returning.
		editor.commit();
	}

	public static boolean containsInstruction(int instructionId) {
		// The int is boxed, and indexOf compares by equals, so values match by number.
		int index = instructions.indexOf(instructionId);
		return -1 != index;
	}

	public static void restoreState() {
		letterId = savedLetterId;
		wordId = savedWordId;
		phraseId = savedPhraseId;
		variantId = savedVariantId;
		dialogId = savedDialogId;
		multiDialogId = savedMultiDialogId;
	}

	public static void addInstruction(int newId) {
		if (!containsInstruction(newId)) {
			instructions.add(newId);
		}
	}

	private static String twoDigits(int value) {
			// Pads to two digits, e.g. 3 gives "03"; Locale.US keeps ASCII digits.
			return String.format(Locale.US, "%02d", value);
	}

	private static String languageCode(int language) {
		return eLang.getLangName(language).toLowerCase(Locale.US);
	}

}
