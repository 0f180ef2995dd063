package com.jaldeno.lt;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Settings screen: shows the learning direction, swaps it, resets progress and closes.
 */
public class SettingsLocal extends Activity implements View.OnClickListener
{
	/**
	 * The one preferences file where the learner's progress is kept.
	 */
	static String getPreferencesName()
	{
		// Popup stores NEXT_SHOW_DATE in this same file; a new name leaves all stored values
		// behind.
		return "settings";
	}

	/**
	 * Shows the current direction after a swap.
	 */
	final void onLanguagesChanged()
	{
		TextView languages = findViewById(R.id.languagesText);
		// getResourceId gives -1 for a language without a named string, and getString then throws.
		languages.setText(getString(R.string.Languages_s_s,
				getString(AppUtils.getResourceId(LanguageConfig.primaryLang)),
				getString(AppUtils.getResourceId(LanguageConfig.secondaryLang))));
	}

	final void closeSettings()
	{
		finish();
	}

	/**
	 * The reset button asks first; only yes clears the progress.
	 */
	@Override
	public void onClick(View v)
	{
		new AlertDialog.Builder(this)
			.setTitle(R.string.Restart)
			.setMessage(R.string.ConfirmRestart)
			.setPositiveButton(R.string.yes, new ResetDialogListener(this))
			.setNegativeButton(R.string.no, null)
			.create().show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		onLanguagesChanged();
		AppUtils.setButtonListener(this, R.id.settingsSwap, new SettingsApplyListener(this));
		// This activity's onClick always asks about a reset, so no other button may use it.
		AppUtils.setButtonListener(this, R.id.settingsReset, this);
		AppUtils.setButtonListener(this, R.id.settingsClose, new SettingsCloseListener(this));
	}
}
