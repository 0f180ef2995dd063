/*
 * When the attached dialog button is pressed, asks Main to show its key entry dialog.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;

final class MainDialogOkListener implements DialogInterface.OnClickListener {
	final Main activity;
	
	MainDialogOkListener(Main activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		activity.showKeyDialog();
	}
}
