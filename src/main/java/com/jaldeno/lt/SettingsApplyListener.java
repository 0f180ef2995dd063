/*
 * On apply, swaps the languages, saves the game state under the side opposite the current game
 * mode, and releases the native engine. It then reloads the state and restarts the engine with the
 * new pair before telling the activity that the languages changed. Special devices point the
 * engine at a data folder; others pass the APK path and assets.
 */
package com.jaldeno.lt;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

final class SettingsApplyListener implements View.OnClickListener {
	final SettingsLocal activity;

	SettingsApplyListener(SettingsLocal a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		PackageInfo pi = null;
		try {
			pi = activity.getPackageManager().getPackageInfo(activity.getApplicationContext().getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {
			// If the package info cannot be read, nothing is changed.
			return;
		}
		LanguageConfig.swapLanguages();

		GameState.saveState(activity.getSharedPreferences(SettingsLocal.getPreferencesName(), Activity.MODE_PRIVATE),
				!LangSelect.gameMode);
		LTJNIInterface.release();

		GameState.loadState(activity.getSharedPreferences(SettingsLocal.getPreferencesName(), Activity.MODE_PRIVATE));

		
		if(AppUtils.isSpecialDevice())
		{
        	// The data path is built from LangSelect's languages, while the engine gets
        	// LanguageConfig's pair.
        	String dataPath = GameState.getAppDataPath(LangSelect.primaryLang, LangSelect.secondaryLang);
        	LTJNIInterface.init(null, dataPath, LanguageConfig.primaryLang, LanguageConfig.secondaryLang, true);
        }
		else
		{
	   		LTJNIInterface.init(activity.getAssets(), pi.applicationInfo.sourceDir, LanguageConfig.primaryLang, LanguageConfig.secondaryLang, false);  
        }
		
		activity.onLanguagesChanged();
	}
};
