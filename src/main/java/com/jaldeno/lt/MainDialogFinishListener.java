/*
 * Finishes Main when the button of the attached dialog is pressed, whichever button it is.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;

final class MainDialogFinishListener implements DialogInterface.OnClickListener {
	final Main activity;
	
	MainDialogFinishListener(Main activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
