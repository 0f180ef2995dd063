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
	private final byte[] silence = new byte[32000];

	/** Opens the drill from Main's words button and lets its instructions play. */
	private WordsRepeat openDrill() {
		Main main = startMain();
		click(main, ViewIds.repeatButton);
		WordsRepeat drill = follow(main);
		playAll();
		played.clear();
		return drill;
	}

	private static Bitmap image(Activity screen, int id) {
		return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
	}

	private static Bitmap chart(AudioDlgBase screen, byte[] pcm) {
		return LTJNIInterface.chart(pcm, screen.getImageSize(), screen.getImageSize() / 4);
	}

	/** The feedback image shown last: 0 good, 2 bad. */
	private static void assertFeedback(int drawable) {
		ImageView view = (ImageView) ShadowToast.getLatestToast().getView();
		assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	private void assertPlayed(byte[]... sounds) {
		assertEquals(sounds.length, played.size());
		for (int i = 0; i < sounds.length; i++)
			assertTrue("sound " + i, Arrays.equals(sounds[i], played.get(i)));
		played.clear();
	}

	private static byte[] aux(int n) {
		return LTJNIInterface.auxSoundGetData(n);
	}

	@Test
	public void drillShowsWordScoresRecordingMovesOnWhenGoodAndReplaysWhenBad() {
		WordsRepeat drill = openDrill();
		assertEquals("درخت", text(drill, ViewIds.wordText));
		assertEquals("tree", text(drill, ViewIds.wordSoundText));
		assertEquals(View.GONE, drill.findViewById(ViewIds.romanizationText).getVisibility());
		assertTrue(image(drill, ViewIds.wordImage).sameAs(LTJNIInterface.wordsGetImage(0)));
		assertTrue(image(drill, ViewIds.chartImage).sameAs(chart(drill, LTJNIInterface.wordsGetSoundData(0))));
		assertTrue(image(drill, ViewIds.chartImageSecond).sameAs(drill.createBackground()));

		record(drill, LTJNIInterface.wordsGetSoundData(0));
		assertFeedback(DrawableIds.feedbackLevel0);
		assertTrue(image(drill, ViewIds.chartImageSecond).sameAs(chart(drill, LTJNIInterface.wordsGetSoundData(0))));
		playAll();
		assertPlayed(played.get(0), aux(5), LTJNIInterface.wordsGetSoundData(1));
		assertEquals(1, GameState.wordId);
		assertEquals("chair", text(drill, ViewIds.wordSoundText));
		assertTrue(image(drill, ViewIds.wordImage).sameAs(LTJNIInterface.wordsGetImage(1)));
		assertTrue(image(drill, ViewIds.chartImage).sameAs(chart(drill, LTJNIInterface.wordsGetSoundData(1))));
		assertTrue(image(drill, ViewIds.chartImageSecond).sameAs(drill.createBackground()));

		record(drill, silence);
		assertFeedback(DrawableIds.feedbackLevel2);
		assertTrue(image(drill, ViewIds.chartImageSecond).sameAs(chart(drill, silence)));
		playAll();
		assertEquals(1, GameState.wordId);
		assertPlayed(played.get(0), LTJNIInterface.wordsGetSoundData(1), silence);
	}

	/** Drawn natively, so that text takes the height it takes on a device. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void drillInFarsiShowsTheRomanizationWithEverythingAboveTheButtons() {
		LanguageConfig.swapLanguages();
		WordsRepeat drill = openDrill();
		assertEquals("tree", text(drill, ViewIds.wordText));
		assertEquals("درخت", text(drill, ViewIds.wordSoundText));
		assertEquals("[derakht]", text(drill, ViewIds.romanizationText));
		assertEquals(View.VISIBLE, drill.findViewById(ViewIds.romanizationText).getVisibility());
		// The learner's chart stays above the buttons.
		int[] chart = new int[2], buttons = new int[2];
		View second = drill.findViewById(ViewIds.chartImageSecond);
		second.getLocationOnScreen(chart);
		drill.findViewById(ViewIds.micButton).getLocationOnScreen(buttons);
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
		played.clear();
		record(drill, silence);
		playAll();
		assertPlayed(aux(17), aux(21), aux(5), LTJNIInterface.wordsGetSoundData(1));
		assertEquals(1, GameState.wordId);
		assertEquals("chair", text(drill, ViewIds.wordSoundText));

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
		assertEquals(3, GameState.wordId);
		assertTrue(drill.isFinishing());
		played.clear();
		WordsRecognize check = follow(drill);
		playAll();
		assertPlayed(aux(6));
		for (int i = 0; i < 4; i++) {
			assertEquals(LTJNIInterface.wordsGetInfo(i, false).m_pWord, text(check, ViewIds.wordText));
			assertTrue(image(check, ViewIds.wordImage).sameAs(LTJNIInterface.wordsGetImage(i)));
			record(check, LTJNIInterface.wordsGetSoundData(i));
			assertFeedback(DrawableIds.feedbackLevel0);
			playAll();
			assertPlayed(played.get(0), LTJNIInterface.wordsGetSoundData(i));
		}
		assertTrue(check.isFinishing());
		WordsRepeat next = follow(check);
		assertEquals("door", text(next, ViewIds.wordSoundText));

		next.onBackPressed();
		Main main = follow(next);
		assertEquals(50, ((ProgressBar) main.findViewById(ViewIds.wordsBar)).getProgress());
	}

	private static void next(Activity screen, int times) {
		for (int i = 0; i < times; i++)
			click(screen, screen instanceof WordsRepeat ? ViewIds.playButton : ViewIds.nextButton);
	}

	@Test
	public void checkComesAfterEveryFourthWordGoesBackAndEndsAfterTheLastWord() {
		WordsRepeat drill = openDrill();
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
		click(check, ViewIds.prevButton);
		assertNull(shadowOf(check).getNextStartedActivity());
		assertEquals(LTJNIInterface.wordsGetInfo(1, false).m_pWord, text(check, ViewIds.wordText));
		assertTrue(image(check, ViewIds.wordImage).sameAs(LTJNIInterface.wordsGetImage(1)));
		click(check, ViewIds.replayButton);
		assertTrue(Arrays.equals(LTJNIInterface.wordsGetSoundData(1), lastPlayed()));
		click(check, ViewIds.prevButton);
		click(check, ViewIds.prevButton);
		drill = follow(check);
		assertEquals("water", text(drill, ViewIds.wordSoundText));

		next(drill, 1);
		check = follow(drill);
		playAll();
		next(check, 4);
		drill = follow(check);
		playAll();
		next(drill, 4);
		assertEquals(7, GameState.wordId);
		check = follow(drill);
		playAll();
		assertEquals(LTJNIInterface.wordsGetInfo(4, false).m_pWord, text(check, ViewIds.wordText));
		next(check, 4);
		assertTrue(check.isFinishing());
		assertNull(shadowOf(check).getNextStartedActivity());
		assertEquals(8, GameState.savedWordId);
	}
}
