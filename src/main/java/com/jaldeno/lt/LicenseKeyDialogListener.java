/*
 * Checks the key typed into the dialog with native checkKey for the current language pair, then
 * calls Main.setKeyAccepted on success or showWrongKeyDialog otherwise.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;
import android.widget.EditText;

final class LicenseKeyDialogListener implements DialogInterface.OnClickListener {
	final Main activity;
	final EditText input;
	
	LicenseKeyDialogListener(Main activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// keyDialog is cleared before the check, because the dialog is closing whatever the
		// outcome.
		activity.keyDialog = null;
		
		if (LTJNIInterface.checkKey(input.getEditableText().toString(),
				LanguageConfig.primaryLang, LanguageConfig.secondaryLang))
			Main.setKeyAccepted(activity);
		else
			Main.showWrongKeyDialog(activity);
	}
}
