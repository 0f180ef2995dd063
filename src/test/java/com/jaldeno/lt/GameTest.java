/*
 * Robolectric tests of the letter-pair memory game. openGame stores mLetterA 14 so that Main's
 * listen button leads to ABCGame, then lets layout run so the grid has child views. tap clicks a
 * grid position, partner finds the other card with the same letter index, and solve taps every
 * closed card together with its partner and returns the end dialog. The first test covers a
 * mismatch, a match, the count in the end message, a new deal and muting. The second covers taps
 * during the start lock and tapping the same card twice.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.widget.GridView;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class GameTest extends AppTestBase {
	private ABCGame game;
	private GridView grid;

	/** Opens the game from Main's alphabet button, with the alphabet words done, and lays it out. */
	private void openGame() {
		RuntimeEnvironment.getApplication().getSharedPreferences(SettingsLocal.getPreferencesName(), Context.MODE_PRIVATE)
				.edit().putInt("mLetterA", 14).commit();
		Main main = startMain();
		click(main, R.id.listenButton);
		game = follow(main);
		grid = game.findViewById(R.id.grid);
		idle(100);
		// Without a laid-out grid, getChildAt would return null and the flip checks could not read
		// bitmaps.
		assertTrue(grid.getHeight() > 0);
	}

	private void tap(int pos) {
		grid.performItemClick(grid.getChildAt(pos), pos, 0);
	}

	private int partner(int pos) {
		// Scans every other card for the same letter index; if a card has no pair the test fails.
		for (int i = 0; i < game.cards.length; i++)
			if (i != pos && game.cards[i].index == game.cards[pos].index)
				return i;
		throw new AssertionError("no pair for " + pos);
	}

	/** Opens every pair and returns the end question. */
	private AlertDialog solve() {
		for (int i = 0; i < game.cards.length; i++) {
			// Cards already open are skipped, so each closed card is turned exactly once.
			if (!game.cards[i].revealed) {
				tap(i);
				tap(partner(i));
			}
		}
		// Gives the end question time to appear.
		idle(800);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void gameOpensPairsAsksAgainDealsNewCardsAndLeaves() {
		openGame();
		playAll();
		played.clear();
		// 28 cards in the deal, two for each of the 14 letters.
		assertEquals(28, game.cards.length);
		int[] twice = new int[14];
		for (AlphabetLetter card : game.cards)
			twice[card.index]++;
		for (int n : twice)
			assertEquals(2, n);

		// b is 1 unless card 1 is a's partner, in which case it is 2, so the pair a and b never
		// matches.
		int a = 0, b = partner(0) == 1 ? 2 : 1;
		tap(a);
		// Turning a card plays its letter's sound.
		assertTrue(Arrays.equals(LTJNIInterface.abcLetterSoundGetData(game.cards[a].index), played.get(0)));
		idle(800);
		tap(b);
		// 700 ms after the second tap its face still shows; 100 ms later both cards have closed
		// again.
		idle(700);
		assertSame(game.cards[b].image, ((FlipImageView) grid.getChildAt(b)).bitmap);
		idle(100);
		assertFalse(game.cards[a].revealed || game.cards[b].revealed);
		assertNotSame(game.cards[a].image, ((FlipImageView) grid.getChildAt(a)).bitmap);
		assertNotSame(game.cards[b].image, ((FlipImageView) grid.getChildAt(b)).bitmap);

		// A matching pair stays face up at once.
		tap(a);
		tap(partner(a));
		assertTrue(game.cards[a].revealed && game.cards[partner(a)].revealed);
		assertSame(game.cards[a].image, ((FlipImageView) grid.getChildAt(a)).bitmap);

		AlertDialog end = solve();
		// The count is the number of cards turned: 2 for the mismatch, 2 for the match and 26 in
		// solve, which makes 30.
		assertEquals(game.getString(R.string.ABCGameEnd, 30), shadowOf(end).getMessage().toString());
		// At the end letterId has moved from 14 to 16.
		assertEquals(16, GameState.letterId);
		AlphabetLetter[] old = game.cards;
		// Yes deals a new card array, every card closed and showing its back bitmap.
		end.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertNotSame(old, game.cards);
		for (int i = 0; i < game.cards.length; i++) {
			assertFalse(game.cards[i].revealed);
			assertSame(game.getCardBitmap(i), ((FlipImageView) grid.getChildAt(i)).bitmap);
		}

		ImageButton sound = game.findViewById(R.id.buttonAction);
		// The sound button turns soundEnabled off and gives the button a layered, muted drawable.
		sound.performClick();
		assertFalse(game.soundEnabled);
		LayerDrawable muted = (LayerDrawable) sound.getDrawable();
		played.clear();
		end = solve();
		// No card sounds play while muted, and a clean solve turns 28 cards.
		assertTrue(played.isEmpty());
		assertEquals(game.getString(R.string.ABCGameEnd, 28), shadowOf(end).getMessage().toString());
		// Pressing again turns sound back on and restores a plain drawable.
		sound.performClick();
		assertTrue(game.soundEnabled);
		assertFalse(sound.getDrawable() instanceof LayerDrawable);
		// The faded icon of the muted look leaves the plain icon as it was.
		assertNotEquals(muted.getDrawable(1).getAlpha(), sound.getDrawable().getAlpha());

		// No closes the game.
		end.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(100);
		assertTrue(game.isFinishing());
	}

	@Test
	public void cardsIgnoreTapsWhileLockedAndTheSameCardTwiceClosesItWithoutAStep() {
		openGame();
		// 1100 ms after opening, a tap is still ignored: no card is selected.
		idle(1100);
		tap(0);
		assertEquals(-1, game.selectedIndex);
		playAll();

		// Tapping the same card twice closes it again, clears the selection, and shows its back
		// bitmap, which differs from the face image.
		tap(0);
		idle(800);
		tap(0);
		idle(800);
		assertEquals(-1, game.selectedIndex);
		assertSame(game.getCardBitmap(0), ((FlipImageView) grid.getChildAt(0)).bitmap);
		assertNotSame(game.cards[0].image, game.getCardBitmap(0));
		tap(0);
		tap(partner(0));
		// A tap on a card that is already open leaves the selection empty.
		tap(0);
		assertEquals(-1, game.selectedIndex);
		// the card opened and closed again counts once, the tap on an open card not at all
		assertEquals(game.getString(R.string.ABCGameEnd, 29), shadowOf(solve()).getMessage().toString());
	}
}
