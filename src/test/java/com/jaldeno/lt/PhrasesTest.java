/*
 * Exercises the phrase screens opened from Main. PhrasesVariants shows one phrase with its current
 * variant in red beside a list of variants, and steps variant by variant and phrase by phrase. It
 * hands a recording on to PhrasesRepeat. The sound ids used here are 40000 for phrase 0 variant 0,
 * 40001 for variant 1 and 40100 for phrase 1 variant 0.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class PhrasesTest extends AppTestBase {
	/** Opens the phrases from Main, past the instruction. */
	private static PhrasesVariants openPhrases() {
		Main main = startMain();
		click(main, R.id.lt2YouButton);
		PhrasesVariants screen = follow(main);
		playAll();
		return screen;
	}

	/** The phrase line and the part of it shown in red. */
	private static String[] phraseLine(AudioDlgBase screen) {
		Spanned text = (Spanned) ((TextView) screen.findViewById(R.id.phraseTextView)).getText();
		ForegroundColorSpan[] red = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		// Exactly one red span is required, so a line with no highlight or with two fails here
		// rather than yielding the wrong part.
		assertEquals(1, red.length);
		return new String[] {text.toString(), text.subSequence(text.getSpanStart(red[0]), text.getSpanEnd(red[0])).toString()};
	}

	private static void next(PhrasesVariants screen, int times) {
		for (int i = 0; i < times; i++) {
			click(screen, R.id.nextButton);
			idle(400);
		}
	}

	@Test
	public void variantsFromMain() {
		PhrasesVariants screen = openPhrases();
		assertArrayEquals(new String[] {"I would like a tea, please.", "a tea"}, phraseLine(screen));
		ListView list = screen.findViewById(R.id.variantsList);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("a glass of water", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());
		// A row other than the current variant takes the light background colour.
		assertEquals(screen.getResources().getColor(android.R.color.background_light),
				((ColorDrawable) list.getAdapter().getView(2, null, list).getBackground()).getColor());
		click(screen, R.id.playButton);
		assertArrayEquals(LTJNIInterface.phrasesGetSoundData(40000), lastPlayed());
		click(screen, R.id.stopButton);
		// Stop drops the audio track, and the step and mic buttons are enabled afterwards.
		assertNull(AudioPlayer.track);
		for (int id : new int[] {R.id.prevButton, R.id.nextButton, R.id.micButton})
			assertTrue(screen.findViewById(id).isEnabled());

		next(screen, 1);
		assertArrayEquals(new String[] {"I would like a coffee, please.", "a coffee"}, phraseLine(screen));
		// Two more steps pass the last variant of phrase 0, so phrase 1 opens at variant 0 with
		// its own sound.
		next(screen, 2);
		assertArrayEquals(new String[] {"Where is the station?", "station"}, phraseLine(screen));
		click(screen, R.id.playButton);
		assertArrayEquals(LTJNIInterface.phrasesGetSoundData(40100), lastPlayed());
		playAll();

		// A good try is played back, and practice starts with it.
		byte[] said = LTJNIInterface.phrasesGetSoundData(40100);
		record(screen, said);
		playAll();
		assertArrayEquals(said, lastPlayed());
		click(screen, R.id.repeatButton);
		PhrasesRepeat repeat = follow(screen);
		assertArrayEquals(said, repeat.userData);
		assertArrayEquals(new String[] {"Where is the station?", "station"}, phraseLine(repeat));
		playAll();
		// Back closes the practice screen. Back on the variants screen then returns to Main, whose
		// phrases bar reads 50 with phrase 1 of 2 reached.
		repeat.onBackPressed();
		assertTrue(repeat.isFinishing());

		screen.onBackPressed();
		Main main = follow(screen);
		assertEquals(50, ((ProgressBar) main.findViewById(R.id.phrasesBar)).getProgress());
	}

	@Test
	public void practiceFeedbackThenPhraseThenRecording() {
		PhrasesVariants variants = openPhrases();
		next(variants, 1);
		click(variants, R.id.repeatButton);
		PhrasesRepeat screen = follow(variants);
		// Entered without a recording, practice has no userData, and its user chart has no blue at
		// the centre.
		assertNull(screen.userData);
		playAll();
		ImageView chart = screen.findViewById(R.id.userChartView);
		Bitmap blank = ((BitmapDrawable) chart.getDrawable()).getBitmap();
		assertNotEquals(0xFF2050A0, blank.getPixel(blank.getWidth() / 2, blank.getHeight() / 2));

		// The recording is the reference of phrase 0 variant 1, which scores best, so the toast
		// shows feedbackLevel0 and the chart is drawn. Clearing played first makes the three
		// playbacks below count from this recording.
		byte[] said = LTJNIInterface.phrasesGetSoundData(40001);
		played.clear();
		record(screen, said);
		ImageView image = (ImageView) ShadowToast.getLatestToast().getView();
		assertEquals(R.drawable.feedbackLevel0, shadowOf(image.getDrawable()).getCreatedFromResId());
		Bitmap drawn = ((BitmapDrawable) chart.getDrawable()).getBitmap();
		assertEquals(0xFF2050A0, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
		playAll();
		assertEquals(3, played.size());
		// The second playback is the reference and the third is the recording.
		assertArrayEquals(LTJNIInterface.phrasesGetSoundData(40001), played.get(1));
		assertArrayEquals(said, played.get(2));
	}

	@Test
	public void variantStepsAtTheEnds() {
		PhrasesVariants screen = openPhrases();
		// Prev at the first variant of the first phrase stays in place.
		click(screen, R.id.prevButton);
		idle(400);
		assertEquals(0, GameState.phraseId);
		assertEquals(0, GameState.variantId);

		// The last variant goes on to the next phrase, and back again.
		next(screen, 4);
		assertEquals(1, GameState.savedPhraseId);
		assertEquals(1, GameState.savedVariantId);
		click(screen, R.id.prevButton);
		idle(400);
		click(screen, R.id.prevButton);
		idle(400);
		assertEquals(0, GameState.phraseId);
		assertEquals(2, GameState.variantId);
		assertArrayEquals(new String[] {"I would like a glass of water, please.", "a glass of water"}, phraseLine(screen));

		// The saved place only moves forward.
		next(screen, 1);
		// Stepping forward to 1/0 leaves savedVariantId at 1, since 1/0 lies behind the saved 1/1.
		assertEquals(1, GameState.phraseId);
		assertEquals(0, GameState.variantId);
		assertEquals(1, GameState.savedVariantId);

		// Past the last phrase the screen closes.
		next(screen, 2);
		assertFalse(screen.isFinishing());
		next(screen, 1);
		assertTrue(screen.isFinishing());
		assertEquals(2, GameState.savedPhraseId);
		assertEquals(0, GameState.savedVariantId);
	}
}
