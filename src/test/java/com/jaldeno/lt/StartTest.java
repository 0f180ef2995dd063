/*
 * Checks the launcher screen, LangSelect, under Robolectric. Its two "Learn ..." grid entries each
 * set the native primary language id and open Main, which shows the stored progress for that side.
 * When the configured pair has no data, LangSelect starts LangPairSelect for a result and acts on
 * the code it gets back. Test state (preferences, files on emulated storage, static language
 * fields) is set up before each screen is built.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class StartTest extends AppTestBase {
	/** Both "Learn ..." entries, each opening Main for its direction and its side's progress. */
	@Test
	public void learnEntriesOpenMainForTheirDirection() {
		// Progress is stored per side: mWordA=2 is expected to show as 25 under "Learn English"
		// and mWordB=6 as 75 under "Learn Farsi".
		RuntimeEnvironment.getApplication().getSharedPreferences(SettingsLocal.getPreferencesName(), 0).edit()
				.putInt("mWordA", 2).putInt("mWordB", 6).commit();

		Main main = choose(1);
		assertEquals(41, LTJNIInterface.langID(true));
		assertEquals(75, words(main));

		main = choose(0);
		assertEquals(9, LTJNIInterface.langID(true));
		assertEquals(25, words(main));
	}

	/** No data for the configured pair lists the pairs on storage and returns the choice; no data at all says so. */
	@Test
	public void pairSelect() {
		// Removes the folder that holds the data for ids 9 and 41, so LangSelect, configured below
		// for 9 and 7, has to ask LangPairSelect; its list then holds a single pair.
		deleteTree(new File(GameState.getAppDataPath(9, 41)).getParentFile());
		LangSelect.primaryLang = 9;
		LangSelect.secondaryLang = 7;
		LangSelect select = Robolectric.buildActivity(LangSelect.class).setup().get();
		// The request is captured so the result can be matched to it. Robolectric does not pass a
		// finished activity's result back by itself, so receiveResult below delivers it by hand.
		Intent request = shadowOf(select).peekNextStartedActivityForResult().intent;
		LangPairSelect pairs = follow(select);
		ListView list = pairs.findViewById(R.id.langPairList);
		assertEquals(1, list.getAdapter().getCount());
		View item = list.getAdapter().getView(0, null, list);
		assertEquals("Farsi", text(item, R.id.lang_pair_name));
		list.performItemClick(item, 0, 0);
		// Clicking the pair finishes LangPairSelect with code 3. Once that code reaches
		// LangSelect, the ids become 41 and 9 and the grid offers both entries again.
		assertEquals(3, shadowOf(pairs).getResultCode());
		assertTrue(pairs.isFinishing());
		shadowOf(select).receiveResult(request, 3, null);
		assertEquals(41, LangSelect.primaryLang);
		assertEquals(9, LangSelect.secondaryLang);
		assertFalse(select.isFinishing());
		assertEquals(2, ((GridView) select.findViewById(R.id.langGrid)).getAdapter().getCount());

		// With the whole data folder gone there is no pair to offer. A dialog says so; after idle
		// runs the queued work, its button finishes LangPairSelect, and the cancelled result then
		// finishes LangSelect too.
		deleteTree(new File(Environment.getExternalStorageDirectory(), "data"));
		select = Robolectric.buildActivity(LangSelect.class).setup().get();
		request = shadowOf(select).peekNextStartedActivityForResult().intent;
		pairs = follow(select);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(pairs.getString(R.string.data_not_available), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(pairs.isFinishing());
		shadowOf(select).receiveResult(request, Activity.RESULT_CANCELED, null);
		assertTrue(select.isFinishing());
	}

	/** Starts LangSelect, checks both entries and chooses entry {@code pos}; returns the Main it opens. */
	private static Main choose(int pos) {
		// Releasing the native interface first makes the language id asserted after the click come
		// from this choice alone.
		LTJNIInterface.release();
		LangSelect select = Robolectric.buildActivity(LangSelect.class).setup().get();
		GridView grid = select.findViewById(R.id.langGrid);
		assertEquals("Learn English", text(grid.getAdapter().getView(0, null, grid), R.id.m_text));
		assertEquals("Learn Farsi", text(grid.getAdapter().getView(1, null, grid), R.id.m_text));
		// a row handed back by the grid for reuse shows the entry of its new place
		assertEquals("Learn Farsi", text(grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid), R.id.m_text));
		grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
		assertTrue(select.isFinishing());
		return follow(select);
	}

	private static int words(Main main) {
		return ((ProgressBar) main.findViewById(R.id.wordsBar)).getProgress();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Works depth first, because File.delete fails on a directory that still has entries.
	 * listFiles is null for a plain file, and the assert fails the test on any path that cannot be
	 * deleted.
	 */
	private static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteTree(child);
		assertTrue(file.delete());
	}
}
