/*
 * When the dialog is confirmed, clears the game state to defaults and saves it at once under the
 * side picked by the current game mode.
 */
package com.jaldeno.lt;

import android.app.Activity;
import android.content.DialogInterface;

final class ResetDialogListener implements DialogInterface.OnClickListener {
	final SettingsLocal activity;

	ResetDialogListener(SettingsLocal a) {
		activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		GameState.resetState();
		GameState.saveState(activity.getSharedPreferences(SettingsLocal.getPreferencesName(), Activity.MODE_PRIVATE),
				LangSelect.gameMode);
	}
};
