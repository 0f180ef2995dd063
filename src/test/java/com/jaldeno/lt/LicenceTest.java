/*
 * Drives Main's licence dialogs through Robolectric's shadow dialogs. Each press clicks a button
 * on the latest dialog, then idles the main looper so the next dialog or activity start can be
 * read back. The test walks a refused key through retry and exit. It then runs the licence check
 * and the unlicensed dialog for buy and quit. A store resolver is registered between the two buy
 * presses, so both outcomes of buy are seen.
 */
package com.jaldeno.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LicenceTest extends AppTestBase {
	/**
	 * A refused key gives the wrong-key dialog, retry asks again, exit ends Main; the refused
	 * licence gives the unlicensed dialog, buy opens the store page only where one can, quit ends Main.
	 */
	@Test
	public void keyAndUnlicensedDialogs() {
		Main main = startMain();
		main.showKeyDialog();
		AlertDialog key = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.keyDlgTitle), title(key));
		((EditText) shadowOf(key).getView()).setText("ABCD-1234");
		press(key, AlertDialog.BUTTON_POSITIVE);
		AlertDialog wrong = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.keyWrongDlgTitle), title(wrong));
		assertFalse(main.getSharedPreferences(SettingsLocal.getPreferencesName(), 0).getBoolean("val", false));

		press(wrong, AlertDialog.BUTTON_NEGATIVE);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		// Retry builds a new key dialog rather than showing the first one again.
		assertNotSame(key, again);
		assertEquals(main.getString(R.string.keyDlgTitle), title(again));
		assertFalse(main.isFinishing());
		// The new key dialog is confirmed with its field empty, which is refused again; on that
		// wrong-key dialog the positive button is exit.
		press(again, AlertDialog.BUTTON_POSITIVE);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());

		main = startMain();
		new LicenseCheckTask(main).run();
		idle(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.unlicensed_dialog_title), title(dialog));
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		// With nothing able to handle the store link, buy starts no activity.
		assertNull(shadowOf(main).getNextStartedActivity());

		Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=com.jaldeno.lt"));
		// Registering a resolver for the store link makes it resolvable, so the next buy starts
		// the view intent with the package name at the end of its data.
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
		new UnlicensedDialogTask(main).run();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertTrue(started.getDataString().endsWith(main.getPackageName()));
		assertFalse(main.isFinishing());

		new UnlicensedDialogTask(main).run();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle(0);
	}

	private static String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}
}
