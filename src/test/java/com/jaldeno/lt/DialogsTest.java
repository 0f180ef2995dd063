/*
 * Robolectric tests of the four dialog stages: listen, repeat, reply and lead. openDialogs writes
 * the language pair, the dialog and the stage into the preferences, starts Main, and follows
 * Main's you2Lt button to the screen for that stage. The tests play sounds out, answer with
 * AppTestBase.record, and check the texts shown, each screen's static phraseIndex and which screen
 * opens next. The last two tests drive the navigation directly: the back key, and next and
 * previous at the ends of a dialog.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** The dialogs in the Farsi direction, whose target texts carry a romanization. */
public class DialogsTest extends AppTestBase {
	private static byte[] sound(int dialog, int phrase) {
		// Sound ids are computed from dialog and phrase, for example dialog 1 and phrase 2 give
		// 50000 + 100 + 2 = 50102.
		return LTJNIInterface.dialogsGetSoundData(50000 + 100 * dialog + phrase);
	}

	/**
	 * Starts the app learning Farsi with progress saved at a dialog's stage (0 listen, 1 repeat,
	 * 2 reply, 3 lead) and opens the dialogs from Main.
	 */
	private static <T extends AudioDlgBase> T openDialogs(int dialog, int stage) {
		// Some tests open several screens, so the engine is released again here, and each open
		// starts Main on a released engine.
		LTJNIInterface.release();
		// commit writes synchronously, so Main reads these values when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences(SettingsLocal.getPreferencesName(), 0).edit()
				.putInt("mLangA", 41).putInt("mLangB", 9).putInt("mDialogA", dialog).putInt("mMDialogA", stage).commit();
		Main main = startMain();
		click(main, R.id.you2LtButton);
		return follow(main);
	}

	@Test
	public void listenPlaysTheDialogThenRepeat() {
		DialogsListen screen = openDialogs(0, 0);
		ListView list = screen.findViewById(R.id.phraseList);
		// The list starts with one row and has all four once the dialog has played.
		assertEquals(1, list.getAdapter().getCount());
		playAll();
		assertEquals(4, list.getAdapter().getCount());
		// Five sounds in all: index 0 is some other sound, and the four phrase sounds follow at 1
		// to 4.
		assertEquals(5, played.size());
		for (int p = 0; p < 4; p++)
			assertArrayEquals(sound(0, p), played.get(1 + p));
		assertEquals("در کافه [dar kâfe]", text(screen, R.id.targetText));
		assertEquals("At the café", text(screen, R.id.sourceText));
		View row = list.getAdapter().getView(3, null, list);
		// A row label carries the speaker prefix and puts the romanization in brackets on a line
		// of its own.
		assertEquals("B: بفرمایید.\n[befarmâyid.]", ((TextView) row.findViewById(R.id.labeledPhrase)).getText().toString());
		assertEquals("Here you are.", ((TextView) row.findViewById(R.id.plainPhrase)).getText().toString());

		// Next from the listen stage finishes it and opens the repeat stage.
		click(screen, R.id.nextButton);
		assertTrue(screen.isFinishing());
		assertTrue(follow(screen) instanceof DialogsRepeat);
	}

	@Test
	public void repeatEveryPhraseThenReply() {
		DialogsRepeat screen = openDialogs(1, 1);
		playAll();
		assertEquals("ببخشید، قطار کجاست؟ [bebakhshid, qatâr kojâst?]", text(screen, R.id.targetText));
		assertEquals("Excuse me, where is the train?", text(screen, R.id.sourceText));
		// For each of the five phrases, the phrase was the last sound played, and saying its own
		// sound moves on to the next.
		for (int p = 0; p < 5; p++) {
			assertEquals(p, DialogsRepeat.phraseIndex);
			assertArrayEquals(sound(1, p), lastPlayed());
			record(screen, sound(1, p));
			playAll();
		}
		// After the fifth phrase the last phrase stays shown and the screen hands over to the
		// reply stage.
		assertEquals("متشکرم! [motshakeram!]", text(screen, R.id.targetText));
		assertTrue(screen.isFinishing());
		assertTrue(follow(screen) instanceof DialogsLT2You);
	}

	@Test
	public void replyToTheAppThenLead() {
		DialogsLT2You screen = openDialogs(1, 2);
		playAll();
		// The app says phrase 0, and the learner's reply is phrase 1.
		assertEquals("LT: ببخشید، قطار کجاست؟\n[bebakhshid, qatâr kojâst?]", text(screen, R.id.mainText));
		assertEquals("You: سکوی دو.\n[sakuye do.]", text(screen, R.id.secondText));
		assertArrayEquals(sound(1, 0), lastPlayed());
		// Recording phrase 1's sound moves phraseIndex to 2 and plays phrase 2.
		record(screen, sound(1, 1));
		playAll();
		assertEquals(2, DialogsLT2You.phraseIndex);
		assertArrayEquals(sound(1, 2), lastPlayed());
		// Only the feedback plays: the last phrase has no reply and is skipped.
		int before = played.size();
		record(screen, sound(1, 3));
		playAll();
		// Exactly one sound, the feedback, follows the last recording.
		assertEquals(before + 1, played.size());
		assertTrue(screen.isFinishing());
		assertTrue(follow(screen) instanceof DialogsYou2LT);
	}

	@Test
	public void leadWithTheAppReplyingThenTheNextDialog() {
		DialogsYou2LT screen = openDialogs(0, 3);
		playAll();
		assertEquals("You: سلام!\n[salâm!]", text(screen, R.id.targetText));
		assertEquals("LT: سلام، چه میل دارید؟\n[salâm, che meyl dârid?]", text(screen, R.id.sourceText));
		// The learner says phrase 0, and the app answers with phrase 1, which leaves phraseIndex
		// at 2.
		record(screen, sound(0, 0));
		playAll();
		assertArrayEquals(sound(0, 1), lastPlayed());
		assertEquals(2, DialogsYou2LT.phraseIndex);
		record(screen, sound(0, 2));
		playAll();
		assertArrayEquals(sound(0, 3), lastPlayed());
		// Finishing dialog 0 moves dialogId to 1, and the next screen is the listen stage of that
		// dialog.
		assertEquals(1, GameState.dialogId);
		DialogsListen next = follow(screen);
		assertEquals("در ایستگاه [dar istgâh]", text(next, R.id.targetText));
	}

	@Test
	public void backKeyOnEachDialogScreenResetsItsPhraseAndGoesToMain() {
		for (int stage = 0; stage < 4; stage++) {
			AudioDlgBase screen = openDialogs(0, stage);
			// All four indexes are set to 2 so that the reset of the stage's own index can be
			// seen.
			DialogsListen.phraseIndex = DialogsRepeat.phraseIndex = DialogsLT2You.phraseIndex = DialogsYou2LT.phraseIndex = 2;
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			// The array is indexed by stage, so only the index of the open screen's class is
			// checked.
			assertEquals(0, new int[] {DialogsListen.phraseIndex, DialogsRepeat.phraseIndex, DialogsLT2You.phraseIndex, DialogsYou2LT.phraseIndex}[stage]);
			assertTrue(follow(screen) instanceof Main);
		}
	}

	@Test
	public void stepsEndAtTheLastPairAndGoBackAScreen() {
		// Repeat on the even dialog: the last phrase leads on, previous at the first goes back.
		DialogsRepeat repeat = openDialogs(0, 1);
		// Dialog 0 has phrases 0 to 3: from 2 one step reaches 3 and stays, and the next step
		// leaves for the reply stage.
		DialogsRepeat.phraseIndex = 2;
		DialogsRepeat.nextPhrase(repeat);
		assertFalse(repeat.isFinishing());
		DialogsRepeat.nextPhrase(repeat);
		assertTrue(follow(repeat) instanceof DialogsLT2You);
		repeat = openDialogs(0, 1);
		click(repeat, R.id.prevButton);
		assertTrue(follow(repeat) instanceof DialogsListen);

		// Reply on the even dialog: pairs 0-1 and 2-3; previous steps back a pair, then a screen.
		DialogsLT2You reply = openDialogs(0, 2);
		// Reply moves by pairs: from 0 the index jumps to 2.
		DialogsLT2You.nextPhrase(reply);
		assertEquals(2, DialogsLT2You.phraseIndex);
		click(reply, R.id.prevButton);
		assertEquals(0, DialogsLT2You.phraseIndex);
		// Stepping back a pair inside the dialog starts no screen.
		assertNull(shadowOf(reply).getNextStartedActivity());
		click(reply, R.id.prevButton);
		assertTrue(follow(reply) instanceof DialogsRepeat);
		reply = openDialogs(0, 2);
		DialogsLT2You.phraseIndex = 2;
		DialogsLT2You.nextPhrase(reply);
		assertTrue(follow(reply) instanceof DialogsYou2LT);

		// Lead on the odd, last dialog: pairs 0-1 and 2-3, and after it nothing opens.
		DialogsYou2LT lead = openDialogs(1, 3);
		// Lead also moves by pairs, from 0 to 2.
		lead.advancePhrase();
		assertEquals(2, DialogsYou2LT.phraseIndex);
		click(lead, R.id.prevButton);
		assertEquals(0, DialogsYou2LT.phraseIndex);
		click(lead, R.id.prevButton);
		assertTrue(follow(lead) instanceof DialogsLT2You);
		lead = openDialogs(1, 3);
		DialogsYou2LT.phraseIndex = 2;
		// From the last pair of the last dialog the screen finishes, nothing opens, and
		// savedDialogId ends at 2.
		lead.advancePhrase();
		assertTrue(lead.isFinishing());
		assertNull(shadowOf(lead).getNextStartedActivity());
		assertEquals(2, GameState.savedDialogId);
	}
}
