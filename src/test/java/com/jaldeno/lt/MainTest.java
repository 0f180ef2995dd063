/*
 * Checks Main's home screen against preset progress: the percent in each section bar, the
 * finished-section markers and the Go/Continue label. It also checks which screen each button,
 * menu item and Q/W/E/R key opens, and the restart question on a finished section. A second test
 * steps the alphabet through its stages with pause and resume. It then sets the live ids and
 * checks which screen startNextScreen chooses, including none once everything is done.
 * assertOpened compares the class name of the next started intent, with null standing for no
 * start.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainTest extends AppTestBase {
	/** Progress per section, the section buttons, restart question, Go/Continue, menu and keys. */
	@Test
	public void mainShowsProgressAndOpensSections() {
		// Saved ids for side A are set before Main starts. Taking 8 words, 2 phrases and 2 dialogs
		// as the totals (the finished state below), 2 words read 25, 1 phrase reads 50 and 2
		// dialogs read 100, and only the full dialogs section shows its marker.
		RuntimeEnvironment.getApplication().getSharedPreferences(SettingsLocal.getPreferencesName(), 0).edit()
				.putInt("mWordA", 2).putInt("mPhraseA", 1).putInt("mDialogA", 2).commit();
		Main main = startMain();
		assertEquals(0, bar(main, R.id.alphabetBar));
		assertEquals(25, bar(main, R.id.wordsBar));
		assertEquals(50, bar(main, R.id.phrasesBar));
		assertEquals(100, bar(main, R.id.dialogsBar));
		assertEquals(View.VISIBLE, main.findViewById(R.id.dialogsView).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.wordsView).getVisibility());
		assertEquals("Continue", text(main, R.id.continueButton));

		click(main, R.id.listenButton);
		assertOpened(main, ABCAlphabet.class);
		click(main, R.id.repeatButton);
		assertOpened(main, WordsRepeat.class);
		click(main, R.id.lt2YouButton);
		assertOpened(main, PhrasesVariants.class);
		// Dialogs are finished here, so this button asks to restart before opening anything; yes
		// starts DialogsListen at dialog 0.
		click(main, R.id.you2LtButton);
		assertNull(shadowOf(main).getNextStartedActivity());
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Restart", shadowOf(ask).getTitle().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertOpened(main, DialogsListen.class);
		assertEquals(0, GameState.dialogId);
		// The alphabet is not started yet, so Continue goes there.
		click(main, R.id.continueButton);
		assertOpened(main, ABCAlphabet.class);

		shadowOf(main).clickMenuItem(R.id.menuSettings);
		assertOpened(main, SettingsLocal.class);
		shadowOf(main).clickMenuItem(R.id.menuGoContinue);
		assertOpened(main, ABCAlphabet.class);

		int[] keys = {KeyEvent.KEYCODE_Q, KeyEvent.KEYCODE_W, KeyEvent.KEYCODE_E, KeyEvent.KEYCODE_R};
		Class<?>[] screens = {ABCAlphabet.class, WordsRepeat.class, PhrasesVariants.class, DialogsListen.class};
		for (int i = 0; i < keys.length; i++) {
			main.onKeyUp(keys[i], new KeyEvent(KeyEvent.ACTION_UP, keys[i]));
			assertOpened(main, screens[i]);
		}
	}

	/** Main's alphabet figure in its three stages, Go and Continue, all finished; startNextScreen's choice in order. */
	@Test
	public void progressAndNextScreen() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		assertEquals("Go", text(main, R.id.continueButton));
		// letter id -> alphabet percent: grid, first and last word, game, finished
		int[][] table = {{-1, 0}, {0, 35}, {13, 66}, {14, 64}, {16, 100}};
		for (int[] row : table) {
			GameState.savedLetterId = row[0];
			controller.pause().resume();
			assertEquals("letter " + row[0], row[1], bar(main, R.id.alphabetBar));
			assertEquals(row[0] == 16 ? View.VISIBLE : View.INVISIBLE, main.findViewById(R.id.alphabetView).getVisibility());
		}
		assertEquals("Continue", text(main, R.id.continueButton));
		GameState.savedWordId = 8;
		GameState.savedPhraseId = 2;
		GameState.savedDialogId = 2;
		controller.pause().resume();
		// With every section at its end, Continue is disabled.
		assertFalse(main.findViewById(R.id.continueButton).isEnabled());

		// letter, word, phrase, dialog, dialog stage
		int[][] state = {{5, 0, 0, 0, 0}, {14, 0, 0, 0, 0}, {15, 3, 0, 0, 0}, {16, 8, 1, 0, 0}, {16, 8, 2, 1, 2}, {16, 8, 2, 2, 0}};
		// Each row leads to the first unfinished step. Letter 5 goes to ABCWords and 14 to
		// ABCGame; 15 with word 3 goes to WordsRepeat, then PhrasesVariants, then DialogsLT2You at
		// dialog 1 stage 2. The last row starts nothing.
		Class<?>[] screens = {ABCWords.class, ABCGame.class, WordsRepeat.class, PhrasesVariants.class, DialogsLT2You.class, null};
		for (int i = 0; i < state.length; i++) {
			GameState.letterId = state[i][0];
			GameState.wordId = state[i][1];
			GameState.phraseId = state[i][2];
			GameState.dialogId = state[i][3];
			GameState.multiDialogId = state[i][4];
			main.startNextScreen();
			assertOpened(main, screens[i]);
		}
	}

	private static void assertOpened(Activity from, Class<?> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen == null ? null : screen.getName(), next == null ? null : next.getComponent().getClassName());
	}

	private static int bar(Activity screen, int id) {
		return ((ProgressBar) screen.findViewById(id)).getProgress();
	}
}
