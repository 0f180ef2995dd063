/*
 * Checks that progress is kept per language direction across restarts. It also checks GameState's
 * save, load and restore against a preferences file of its own. restart resets the static state
 * and the start languages 9 and 41 before opening Main. choose clicks a LangSelect entry and
 * follows it to Main.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class ProgressTest extends AppTestBase {
	/** Progress made in a lesson survives a restart, and each direction keeps its own. */
	@Test
	public void progressSurvivesRestartPerDirection() {
		Main main = startMain();
		click(main, R.id.listenButton);
		Intent intent = shadowOf(main).getNextStartedActivity();
		ActivityController<ABCAlphabet> alphabet = Robolectric.buildActivity(ABCAlphabet.class, intent).setup();
		click(alphabet.get(), R.id.buttonPrev);
		// The pause stores the step taken, which Main later reads as 35 on the alphabet bar.
		alphabet.pause();

		// Restart keeps 35 for the first direction. Choosing entry 1 switches the primary language
		// to 41, whose side has no alphabet progress.
		assertEquals(35, alphabetBar(restart()));
		main = choose(1);
		assertEquals(41, LTJNIInterface.langID(true));
		assertEquals(0, alphabetBar(main));

		// The choice outlives a restart, and choosing entry 0 brings back primary 9 with its 35.
		main = restart();
		assertEquals(41, LTJNIInterface.langID(true));
		assertEquals(0, alphabetBar(main));
		main = choose(0);
		assertEquals(9, LTJNIInterface.langID(true));
		assertEquals(35, alphabetBar(main));
	}

	/** GameState: saved ids go to the side asked for, instructions joined with ';', loaded by the game mode's side. */
	@Test
	public void saveLoadRestore() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
		GameState.savedLetterId = 3;
		GameState.savedWordId = 4;
		GameState.savedPhraseId = 1;
		GameState.savedVariantId = 2;
		GameState.savedDialogId = 1;
		GameState.savedMultiDialogId = 3;
		GameState.wordId = 7;
		GameState.addInstruction(3);
		GameState.addInstruction(5);
		// The repeated 3 is kept once, so the instructions are stored as "3;5".
		GameState.addInstruction(3);
		LanguageConfig.swapLanguages();
		// After the swap, saveState writes the B keys and no A keys, taken from the saved ids, so
		// mWordB is 4 and the live wordId 7 is not stored.
		GameState.saveState(prefs, true);
		assertEquals("3;5", prefs.getString("mInstructionsB", null));
		assertEquals(4, prefs.getInt("mWordB", -1));
		assertFalse(prefs.contains("mWordA"));

		// After resetState, saving writes side A with an empty instruction list.
		GameState.resetState();
		GameState.saveState(prefs, false);
		assertEquals("", prefs.getString("mInstructionsA", null));

		LanguageConfig.swapLanguages();
		// loadState takes game mode and primary language 41 from the preferences, reads the B
		// side, and copies the saved ids into the live ones.
		GameState.loadState(prefs);
		assertTrue(LangSelect.gameMode);
		assertEquals(41, LanguageConfig.primaryLang);
		assertEquals(Arrays.asList(3, 5), GameState.instructions);
		int[] live = {GameState.letterId, GameState.wordId, GameState.phraseId, GameState.variantId, GameState.dialogId, GameState.multiDialogId};
		assertEquals("[3, 4, 1, 2, 1, 3]", Arrays.toString(live));
		GameState.wordId = 6;
		// restoreState puts the saved word id 4 back over the live 6.
		GameState.restoreState();
		assertEquals(4, GameState.wordId);

		// With game mode off, side A loads: no instructions, letter -1 and saved word 0.
		prefs.edit().putBoolean("bGameMode", false).commit();
		GameState.loadState(prefs);
		assertTrue(GameState.instructions.isEmpty());
		assertEquals(-1, GameState.letterId);
		assertEquals(0, GameState.savedWordId);
	}

	/** A new start of the app: the engine stopped and the state as at process start, then Main. */
	private static Main restart() {
		LTJNIInterface.release();
		GameState.resetState();
		LangSelect.gameMode = false;
		LanguageConfig.primaryLang = 9;
		LanguageConfig.secondaryLang = 41;
		return startMain();
	}

	/** Chooses entry {@code pos} in a new LangSelect and returns the Main it opens. */
	private static Main choose(int pos) {
		LTJNIInterface.release();
		LangSelect select = Robolectric.buildActivity(LangSelect.class).setup().get();
		GridView grid = select.findViewById(R.id.langGrid);
		View item = grid.getAdapter().getView(pos, null, grid);
		grid.performItemClick(item, pos, pos);
		return follow(select);
	}

	private static int alphabetBar(Main main) {
		return ((ProgressBar) main.findViewById(R.id.alphabetBar)).getProgress();
	}
}
