/*
 * Robolectric tests of the alphabet part reached from Main's listen button. They cover the letter
 * grid playing each letter in turn, tapping and restarting it, then the word screen that marks
 * each letter in its word and leads on to the game or back to the alphabet. Each test opens the
 * alphabet through openAlphabet and lets sounds and messages run with playAll. letters() then maps
 * the captured speaker buffers back to letter indexes and empties played, so each check sees only
 * sounds played since the previous one.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlphabetTest extends AppTestBase {

	/** Opens the alphabet from Main's button and keeps what is played from then on. */
	private ABCAlphabet openAlphabet() {
		Main main = startMain();
		click(main, R.id.listenButton);
		// Main's own sounds are dropped here, so played holds only what the alphabet screen plays.
		played.clear();
		return follow(main);
	}

	/** The letters whose sounds were played since the last call, -1 for any other sound. */
	private List<Integer> letters() {
		List<Integer> ids = new ArrayList<>();
		for (byte[] pcm : played) {
			// A buffer that matches no letter's data stays -1, so an instruction sound shows up as
			// -1 in the list.
			int id = -1;
			for (int i = 0; i < LTJNIInterface.abcLetterGetCount(); i++)
				if (Arrays.equals(pcm, LTJNIInterface.abcLetterSoundGetData(i)))
					id = i;
			ids.add(id);
		}
		// Clearing makes consecutive calls report separate stretches of playback.
		played.clear();
		return ids;
	}

	/**
	 * Half-open range: range(0, 14) gives 0 through 13, the fourteen letters of the grid.
	 */
	private static List<Integer> range(int from, int to) {
		List<Integer> ids = new ArrayList<>();
		for (int i = from; i < to; i++)
			ids.add(i);
		return ids;
	}

	@Test
	public void alphabetPlaysLettersInTurnPlaysTappedLetterRestartsAndLeadsToWords() {
		ABCAlphabet alphabet = openAlphabet();
		GridView grid = alphabet.findViewById(R.id.grid);
		assertEquals(14, grid.getAdapter().getCount());
		playAll();
		// The first sound is instruction 0; removing it leaves only the letter run for letters().
		assertTrue(Arrays.equals(LTJNIInterface.auxSoundGetData(0), played.get(0)));
		played.remove(0);
		assertEquals(range(0, 14), letters());
		assertTrue(alphabet.finished);
		// After the full run the selection rests on the last letter, 13.
		assertEquals(13, grid.getSelectedItemPosition());

		// A tapped position plays just that letter and moves the selection to it.
		grid.performItemClick(null, 8, 8);
		playAll();
		assertEquals(Arrays.asList(8), letters());
		assertEquals(8, grid.getSelectedItemPosition());

		click(alphabet, R.id.buttonAction);
		assertFalse(alphabet.finished);
		// Reset while the second letter waits to play drops it: the run starts over.
		idle(1500);
		// The second press restarts the run, so letter 0 plays twice in all: [0, 0, 1, ..., 13].
		click(alphabet, R.id.buttonAction);
		playAll();
		List<Integer> again = range(0, 14);
		again.add(0, 0);
		assertEquals(again, letters());

		// Previous from the alphabet finishes it with letterId still 0 and opens the word screen.
		click(alphabet, R.id.buttonPrev);
		assertTrue(alphabet.isFinishing());
		assertEquals(0, GameState.letterId);
		assertTrue(follow(alphabet) instanceof ABCWords);
	}

	/**
	 * Checks that the word is the exact text, that exactly one opaque red span covers the single
	 * character at the letter's m_nPositionInWord, that the meaning is right, and that the
	 * picture's pixels match the engine's image for that letter.
	 */
	private static void assertWord(ABCWords words, String word, int letter, String meaning) {
		Spanned text = (Spanned) ((TextView) words.findViewById(R.id.mainText)).getText();
		assertEquals(word, text.toString());
		ForegroundColorSpan[] red = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		assertEquals(1, red.length);
		assertEquals(0xFFFF0000, red[0].getForegroundColor());
		assertEquals(LTJNIInterface.abcLetterGetInfo(letter).m_nPositionInWord, text.getSpanStart(red[0]));
		assertEquals(text.getSpanStart(red[0]) + 1, text.getSpanEnd(red[0]));
		assertEquals(meaning, text(words, R.id.secondText));
		ImageView picture = words.findViewById(R.id.pictureImage);
		assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(LTJNIInterface.abcWordGetImage(letter)));
	}

	@Test
	public void wordsShowEachLetterMarkedInItsWordAndLeadToTheGame() {
		ABCAlphabet alphabet = openAlphabet();
		click(alphabet, R.id.buttonPrev);
		played.clear();
		ABCWords words = follow(alphabet);
		playAll();
		// Instruction 1 plays first, then the sound of letter 0.
		assertTrue(Arrays.equals(LTJNIInterface.auxSoundGetData(1), played.remove(0)));
		assertEquals(Arrays.asList(0), letters());
		assertWord(words, "Apple", 0, "سیب");

		// Eight presses move from letter 0 to 8, and each step plays one letter sound, giving 1
		// through 8.
		for (int i = 1; i <= 8; i++)
			click(words, R.id.nextButton);
		assertEquals(8, GameState.letterId);
		assertWord(words, "Pig", 8, "خوک");
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), letters());
		// The speaker button plays the word sound, which is not among the letter sounds.
		click(words, R.id.speakerButton);
		assertTrue(Arrays.equals(LTJNIInterface.abcWordGetSoundData(8), played.remove(0)));

		click(words, R.id.prevButton);
		assertEquals(7, GameState.letterId);
		assertWord(words, "Hat", 7, "کلاه");
		assertEquals(Arrays.asList(7), letters());

		// Seven presses take letterId from 7 to 14, past the last letter, which finishes the
		// screen and opens the game.
		for (int i = 8; i <= 14; i++)
			click(words, R.id.nextButton);
		assertEquals(14, GameState.letterId);
		assertTrue(words.isFinishing());
		assertTrue(follow(words) instanceof ABCGame);
	}

	@Test
	public void wordsGoBackToTheAlphabetFromTheFirstWordWhichPlaysWithoutItsInstruction() {
		ABCAlphabet alphabet = openAlphabet();
		// The first run is played out before the word screen opens.
		playAll();
		click(alphabet, R.id.buttonPrev);
		ABCWords words = follow(alphabet);
		playAll();
		click(words, R.id.prevButton);
		assertEquals(0, GameState.letterId);
		assertTrue(words.isFinishing());
		// The list is cleared before the alphabet reopens; an exact 0..13 with no -1 shows that
		// the reopened alphabet skipped its instruction.
		played.clear();
		assertTrue(follow(words) instanceof ABCAlphabet);
		playAll();
		assertEquals(range(0, 14), letters());
	}
}
