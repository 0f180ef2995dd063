/*
 * Checks SettingsLocal over a paused Main, and the promo popup when Main starts. Main is paused
 * while settings is in front and resumed to read its bars again, so each change shows in Main's
 * words bar. With 8 words, 2 saved reads 25 and 6 reads 75. The popup test sets NEXT_SHOW_DATE by
 * hand and restarts to see whether Main opens Popup.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends AppTestBase {
	/** Swap shows the other side's progress in Main and keeps the first; reset after yes only; close. */
	@Test
	public void settingsSwapResetClose() {
		SharedPreferences prefs = prefs();
		prefs.edit().putInt("mWordA", 2).putInt("mWordB", 6).commit();
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		shadowOf(main).clickMenuItem(R.id.menuSettings);
		// Pausing here lets the later resume read progress again, as Main does on return.
		controller.pause();
		SettingsLocal settings = follow(main);
		assertEquals("English - Farsi", text(settings, R.id.languagesText));

		click(settings, R.id.settingsSwap);
		assertEquals("Farsi - English", text(settings, R.id.languagesText));
		// After the swap, Main reads side B: 6 of 8 words, shown as 75.
		controller.resume();
		assertEquals(75, words(main));

		controller.pause();
		click(settings, R.id.settingsSwap);
		assertEquals("English - Farsi", text(settings, R.id.languagesText));
		controller.resume();
		assertEquals(25, words(main));

		controller.pause();
		click(settings, R.id.settingsReset);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(settings.getString(R.string.ConfirmRestart), shadowOf(ask).getMessage().toString());
		// No keeps side A as it was, while yes zeroes mWordA and leaves side B's 6.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertEquals(2, prefs.getInt("mWordA", -1));
		click(settings, R.id.settingsReset);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(0, prefs.getInt("mWordA", -1));
		assertEquals(6, prefs.getInt("mWordB", -1));
		controller.resume();
		assertEquals(0, words(main));

		click(settings, R.id.settingsClose);
		assertTrue(settings.isFinishing());
	}

	/** No popup on the first start; shown once the date has passed; Cancel keeps it, OK with never stores 0. */
	@Test
	public void popupDateNeverAndCancel() {
		Main main = startMain();
		assertNull(shadowOf(main).getNextStartedActivity());
		// The first start sets a date in the future, so nothing opens.
		assertTrue(prefs().getLong("NEXT_SHOW_DATE", -1) > System.currentTimeMillis());

		// A date of 1 is already past, so the next start opens Popup. Cancel leaves the date at 1,
		// so the popup shows again on the following start.
		prefs().edit().putLong("NEXT_SHOW_DATE", 1).commit();
		Popup popup = follow(restart());
		assertEquals(popup.getString(R.string.Promo), text(popup, R.id.popupText));
		click(popup, R.id.popupCancel);
		assertTrue(popup.isFinishing());
		assertEquals(1, prefs().getLong("NEXT_SHOW_DATE", -1));

		popup = follow(restart());
		((CheckBox) popup.findViewById(R.id.popupNever)).setChecked(true);
		click(popup, R.id.popupOk);
		assertTrue(popup.isFinishing());
		// A stored 0 means never: the next start opens nothing and the value stays 0.
		assertEquals(0, prefs().getLong("NEXT_SHOW_DATE", -1));
		assertNull(shadowOf(restart()).getNextStartedActivity());
		assertEquals(0, prefs().getLong("NEXT_SHOW_DATE", -1));
	}

	/** A new start of the app: the engine stopped, then Main. */
	private static Main restart() {
		LTJNIInterface.release();
		return startMain();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(SettingsLocal.getPreferencesName(), 0);
	}

	private static int words(Main main) {
		return ((ProgressBar) main.findViewById(R.id.wordsBar)).getProgress();
	}
}
