/*
 * Drives the word drill, WordsRepeat, and the check, WordsRecognize, that follows each run of four
 * words. The tests feed recordings and compare each screen's images, texts and played sounds with
 * what the native interface returns. The base class collects every played sound in played, and
 * playAll lets queued playback finish. assertPlayed consumes that list, so tests clear it wherever
 * only later sounds should count. Position is read from GameState.wordId and, after the last word,
 * from savedWordId.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class WordsTest extends AppTestBase {
	/**
	 * All-zero PCM; the tests expect any recording of it to be scored bad.
	 */
	private final byte[] silence = new byte[32000];

	/** Opens the drill from Main's words button and lets its instructions play. */
	private WordsRepeat openDrill() {
		Main main = startMain();
		click(main, R.id.repeatButton);
		WordsRepeat drill = follow(main);
		playAll();
		// Dropping the instructions means later assertions count only sounds the drill makes after
		// it opens.
		played.clear();
		return drill;
	}

	private static Bitmap image(Activity screen, int id) {
		return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
	}

	private static Bitmap chart(AudioDlgBase screen, byte[] pcm) {
		// The expected chart is drawn from the same PCM, at the screen's image size and a quarter
		// of it (e.g. 400 and 100), so sameAs can match the screen's image.
		return LTJNIInterface.chart(pcm, screen.getImageSize(), screen.getImageSize() / 4);
	}

	/** The feedback image shown last: 0 good, 2 bad. */
	private static void assertFeedback(int drawable) {
		// Feedback appears as a toast whose view is an ImageView; the check is on the resource its
		// drawable was created from.
		ImageView view = (ImageView) ShadowToast.getLatestToast().getView();
		assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	private void assertPlayed(byte[]... sounds) {
		assertEquals(sounds.length, played.size());
		for (int i = 0; i < sounds.length; i++)
			assertTrue("sound " + i, Arrays.equals(sounds[i], played.get(i)));
		// Clearing after a match makes consecutive calls each see only the sounds played since the
		// previous one.
		played.clear();
	}

	private static byte[] aux(int n) {
		return LTJNIInterface.auxSoundGetData(n);
	}

	@Test
	public void drillShowsWordScoresRecordingMovesOnWhenGoodAndReplaysWhenBad() {
		WordsRepeat drill = openDrill();
		assertEquals("درخت", text(drill, R.id.wordText));
		assertEquals("tree", text(drill, R.id.wordSoundText));
		assertEquals(View.GONE, drill.findViewById(R.id.romanizationText).getVisibility());
		assertTrue(image(drill, R.id.wordImage).sameAs(LTJNIInterface.wordsGetImage(0)));
		assertTrue(image(drill, R.id.chartImage).sameAs(chart(drill, LTJNIInterface.wordsGetSoundData(0))));
		// Before any recording, the learner's chart holds only the drill's empty background.
		assertTrue(image(drill, R.id.chartImageSecond).sameAs(drill.createBackground()));

		// A recording equal to the word's own sound scores good. The second chart then shows it,
		// and playback goes on to aux 5 and the next word's sound, with wordId advancing to 1.
		record(drill, LTJNIInterface.wordsGetSoundData(0));
		assertFeedback(R.drawable.feedbackLevel0);
		assertTrue(image(drill, R.id.chartImageSecond).sameAs(chart(drill, LTJNIInterface.wordsGetSoundData(0))));
		playAll();
		// played.get(0) is compared with itself, so only that some sound came first is checked,
		// not which one.
		assertPlayed(played.get(0), aux(5), LTJNIInterface.wordsGetSoundData(1));
		assertEquals(1, GameState.wordId);
		assertEquals("chair", text(drill, R.id.wordSoundText));
		assertTrue(image(drill, R.id.wordImage).sameAs(LTJNIInterface.wordsGetImage(1)));
		assertTrue(image(drill, R.id.chartImage).sameAs(chart(drill, LTJNIInterface.wordsGetSoundData(1))));
		assertTrue(image(drill, R.id.chartImageSecond).sameAs(drill.createBackground()));

		// Silence scores bad: the word stays at 1, and the word's sound is replayed, followed by
		// the recording itself.
		record(drill, silence);
		assertFeedback(R.drawable.feedbackLevel2);
		assertTrue(image(drill, R.id.chartImageSecond).sameAs(chart(drill, silence)));
		playAll();
		assertEquals(1, GameState.wordId);
		assertPlayed(played.get(0), LTJNIInterface.wordsGetSoundData(1), silence);
	}

	/** Drawn natively, so that text takes the height it takes on a device. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void drillInFarsiShowsTheRomanizationWithEverythingAboveTheButtons() {
		// After the swap the two texts change places, and the romanization, hidden in the default
		// direction, is shown in brackets.
		LanguageConfig.swapLanguages();
		WordsRepeat drill = openDrill();
		assertEquals("tree", text(drill, R.id.wordText));
		assertEquals("درخت", text(drill, R.id.wordSoundText));
		assertEquals("[derakht]", text(drill, R.id.romanizationText));
		assertEquals(View.VISIBLE, drill.findViewById(R.id.romanizationText).getVisibility());
		// The learner's chart stays above the buttons.
		int[] chart = new int[2], buttons = new int[2];
		View second = drill.findViewById(R.id.chartImageSecond);
		second.getLocationOnScreen(chart);
		drill.findViewById(R.id.micButton).getLocationOnScreen(buttons);
		// The bottom of the chart on screen must not pass the top of the mic button; the message
		// prints both values on failure.
		assertTrue(chart[1] + second.getHeight() + " > " + buttons[1], chart[1] + second.getHeight() <= buttons[1]);
	}

	@Test
	public void drillChainsOnAfterTheThirdBadTryAndCountsTriesPerWord() {
		WordsRepeat drill = openDrill();
		record(drill, silence);
		playAll();
		record(drill, silence);
		playAll();
		assertEquals(0, GameState.wordId);
		// Cleared so the assertion below sees only what the third bad try plays.
		played.clear();
		record(drill, silence);
		playAll();
		// The third bad try plays aux 17, aux 21 and aux 5 and moves on to word 1. A first bad try
		// on word 1 then leaves it there, so the count restarts with each word.
		assertPlayed(aux(17), aux(21), aux(5), LTJNIInterface.wordsGetSoundData(1));
		assertEquals(1, GameState.wordId);
		assertEquals("chair", text(drill, R.id.wordSoundText));

		record(drill, silence);
		playAll();
		assertEquals(1, GameState.wordId);
	}

	@Test
	public void wordCheckFollowsTheFourthWordScoresEachWordAndGoesOnToTheFifth() {
		WordsRepeat drill = openDrill();
		for (int i = 0; i < 4; i++) {
			record(drill, LTJNIInterface.wordsGetSoundData(i));
			playAll();
		}
		// Four good words leave wordId on the last drilled word, 3, and finish the drill in favour
		// of the check, which opens by playing aux 6.
		assertEquals(3, GameState.wordId);
		assertTrue(drill.isFinishing());
		played.clear();
		WordsRecognize check = follow(drill);
		playAll();
		assertPlayed(aux(6));
		for (int i = 0; i < 4; i++) {
			// The check walks the same words 0 to 3 in order; each recording of a word's own sound
			// scores good and is followed by that word's sound.
			assertEquals(LTJNIInterface.wordsGetInfo(i, false).m_pWord, text(check, R.id.wordText));
			assertTrue(image(check, R.id.wordImage).sameAs(LTJNIInterface.wordsGetImage(i)));
			record(check, LTJNIInterface.wordsGetSoundData(i));
			assertFeedback(R.drawable.feedbackLevel0);
			playAll();
			assertPlayed(played.get(0), LTJNIInterface.wordsGetSoundData(i));
		}
		assertTrue(check.isFinishing());
		WordsRepeat next = follow(check);
		// The drill resumes on the fifth word, and Main's progress bar then reads 50.
		assertEquals("door", text(next, R.id.wordSoundText));

		next.onBackPressed();
		Main main = follow(next);
		assertEquals(50, ((ProgressBar) main.findViewById(R.id.wordsBar)).getProgress());
	}

	private static void next(Activity screen, int times) {
		// The drill advances with its play button, the check with its next button.
		for (int i = 0; i < times; i++)
			click(screen, screen instanceof WordsRepeat ? R.id.playButton : R.id.nextButton);
	}

	@Test
	public void checkComesAfterEveryFourthWordGoesBackAndEndsAfterTheLastWord() {
		WordsRepeat drill = openDrill();
		// Words 1 to 3 are reached inside the drill with no other screen started; the fourth step
		// opens the check.
		for (int i = 1; i < 4; i++) {
			next(drill, 1);
			assertEquals(i, GameState.wordId);
			assertNull(shadowOf(drill).getNextStartedActivity());
		}
		next(drill, 1);
		WordsRecognize check = follow(drill);
		playAll();
		// Prev steps back within the check, and from its first word to the drill.
		next(check, 2);
		click(check, R.id.prevButton);
		assertNull(shadowOf(check).getNextStartedActivity());
		assertEquals(LTJNIInterface.wordsGetInfo(1, false).m_pWord, text(check, R.id.wordText));
		assertTrue(image(check, R.id.wordImage).sameAs(LTJNIInterface.wordsGetImage(1)));
		click(check, R.id.replayButton);
		assertTrue(Arrays.equals(LTJNIInterface.wordsGetSoundData(1), lastPlayed()));
		// Prev on word 1 goes to word 0, and prev there ends the check and reopens the drill
		// instead of going below the first word.
		click(check, R.id.prevButton);
		click(check, R.id.prevButton);
		drill = follow(check);
		assertEquals("water", text(drill, R.id.wordSoundText));

		next(drill, 1);
		check = follow(drill);
		playAll();
		// Finishing this check opens the drill at word 4. Three steps then take it to 7, and the
		// fourth opens a check that starts at word 4.
		next(check, 4);
		drill = follow(check);
		playAll();
		next(drill, 4);
		assertEquals(7, GameState.wordId);
		check = follow(drill);
		playAll();
		assertEquals(LTJNIInterface.wordsGetInfo(4, false).m_pWord, text(check, R.id.wordText));
		next(check, 4);
		// Leaving the check after the last word starts no further screen and saves 8, one past
		// index 7.
		assertTrue(check.isFinishing());
		assertNull(shadowOf(check).getNextStartedActivity());
		assertEquals(8, GameState.savedWordId);
	}
}
