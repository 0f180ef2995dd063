/*
 * Applies the language choice made on the selection list. It saves state, reloads it, restarts the
 * native engine for the chosen languages, opens Main and finishes this screen.
 */
package com.jaldeno.lt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;

final class LangSelectItemClickListener implements AdapterView.OnItemClickListener {
	final LangSelect activity;
	
	LangSelectItemClickListener(LangSelect activity) {
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		try {
			// Index 1, or index 0 in game mode, is the swap row: languages are swapped and state
			// is saved with the game-mode flag inverted.
			if ((!LangSelect.gameMode && pos==1) || (LangSelect.gameMode && pos==0)) {
				LanguageConfig.swapLanguages();
				GameState.saveState(activity.getSharedPreferences(
						SettingsLocal.getPreferencesName(),
						Activity.MODE_PRIVATE), !LangSelect.gameMode);
			} else {
				GameState.saveState(activity.getSharedPreferences(
						SettingsLocal.getPreferencesName(),
						Activity.MODE_PRIVATE), LangSelect.gameMode);
			}
			ApplicationInfo ai = activity.getPackageManager().getPackageInfo(
					activity.getApplicationContext().getPackageName(),
					0).applicationInfo;
			String myData = ai.sourceDir;
			// The engine is released and state is reloaded from the same preferences, and only
			// then does init run.
			LTJNIInterface.release();
			GameState.loadState(activity.getSharedPreferences(
					SettingsLocal.getPreferencesName(),
					Activity.MODE_PRIVATE));
			
			if (AppUtils.isSpecialDevice()) {
				LTJNIInterface.init(null, GameState.getAppDataPath(LangSelect.primaryLang, LangSelect.secondaryLang), LanguageConfig.primaryLang, LanguageConfig.secondaryLang, true);
			} else {
				LTJNIInterface.init(activity.getAssets(), myData,
						LanguageConfig.primaryLang,
						LanguageConfig.secondaryLang, false);
			}
			activity.startActivity(new Intent(activity, Main.class));
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup returns early, leaving this screen open without starting
			// Main.
			return;
		}
		activity.finish();
	}
}
