/*
 * Checks app helpers against fixed inputs: which data files hasDataFiles needs, and that Main
 * still starts the engine after a failed start. It also checks eLang's lookups and fonts, and the
 * thresholds of AppUtils.getSwipeDirection.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class RulesTest extends AppTestBase {
	/** hasDataFiles: all files, the secondary's iface file missing (tolerated only with check_iface), both missing. */
	@Test
	public void hasDataFiles() {
		assertTrue(LangSelect.hasDataFiles(9, 41, true));
		assertTrue(LangSelect.hasDataFiles(9, 41, false));
		// No data exists for 9 with 7, so that pair fails.
		assertFalse(LangSelect.hasDataFiles(9, 7, true));

		// Each delete must succeed, so the file existed. With 41iface.bin gone, the pair passes
		// only when the third argument is true.
		assertTrue(new File(GameState.getAppDataPath(9, 41), "41iface.bin").delete());
		assertTrue(LangSelect.hasDataFiles(9, 41, true));
		assertFalse(LangSelect.hasDataFiles(9, 41, false));

		// Once 09iface.bin is gone as well, the pair fails even with true.
		assertTrue(new File(GameState.getAppDataPath(9, 41), "09iface.bin").delete());
		assertFalse(LangSelect.hasDataFiles(9, 41, true));

		// Removing 41_09.bin makes the reverse pair 41/9 fail.
		assertTrue(new File(GameState.getAppDataPath(41, 9), "41_09.bin").delete());
		assertFalse(LangSelect.hasDataFiles(41, 9, true));
	}

	/** A failed engine start leaves the engine stopped, so Main's start loads the lessons. */
	@Test
	public void failedEngineStart() {
		Context app = RuntimeEnvironment.getApplication();
		// Pair 9/7 has no data, so init fails and the engine reports itself not initialised. Main
		// then starts it on 9/41 with dialogs loaded.
		assertFalse(LTJNIInterface.init(app.getAssets(), app.getApplicationInfo().sourceDir, 9, 7, false));
		assertFalse(LTJNIInterface.initialized());
		startMain();
		assertEquals(9, LTJNIInterface.langID(true));
		assertEquals(41, LTJNIInterface.langID(false));
		assertTrue(LTJNIInterface.dialogsGetCount() > 0);
	}

	/** eLang: unknown codes, names, codes by name (first declared wins) and the font choices. */
	@Test
	public void langLookups() {
		try {
			eLang.fromInt(999);
			fail("unknown code accepted");
		} catch (Exception e) {
			assertEquals("Unknown language code 999", e.getMessage());
		}
		assertEquals(eLang.LANG_CROATIAN, eLang.fromInt(26));
		assertEquals("FA", eLang.getLangName(41));
		assertEquals("UN", eLang.getLangName(999));
		// Codes are found by name, and an unknown name gives 0 rather than throwing.
		assertEquals(9, eLang.getLangCode("EN"));
		assertEquals(17, eLang.getLangCode("JA"));
		assertEquals(0, eLang.getLangCode("XX"));

		assertEquals("FreeSerif.ttf", eLang.getFont(41));
		assertEquals("sanskrit2003.ttf", eLang.getFont(57));
		assertNull(eLang.getFont(9));
		assertEquals("FreeSerif.ttf", eLang.getIPAFont(41));
		assertEquals("sildunir.ttf", eLang.getIPAFont(9));
	}

	/** getSwipeDirection: left, right, too vertical, too short, too slow, and nothing while the buttons are off. */
	@Test
	public void swipeDirection() {
		// The touch goes down at x1 and up at x2, at height 200+dy. A 300-wide move left at
		// velocity 500 gives 1, and the same move right gives 2. A dy of 300, a move only 100 wide
		// or a velocity of 150 each give 0.
		assertEquals(1, swipe(400, 100, 0, 500));
		assertEquals(2, swipe(100, 400, 0, -500));
		assertEquals(0, swipe(400, 100, 300, 500));
		assertEquals(0, swipe(400, 300, 0, 500));
		assertEquals(0, swipe(400, 100, 0, 150));
		// buttonsEnabled is a static field; while it is false no swipe is reported in either
		// direction.
		AudioDlgBase.buttonsEnabled = false;
		assertEquals(0, swipe(400, 100, 0, 500));
		assertEquals(0, swipe(100, 400, 0, 500));
	}

	private static int swipe(float x1, float x2, float dy, float velocityX) {
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, 200, 0);
		MotionEvent up = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x2, 200 + dy, 0);
		return AppUtils.getSwipeDirection(down, up, velocityX);
	}
}
