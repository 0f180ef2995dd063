/*
 * On the license key dialog's cancel button, clears Main's keyDialog reference and finishes Main.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;

final class LicenseCancelListener implements DialogInterface.OnClickListener {
	final Main activity;
	
	LicenseCancelListener(Main activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		activity.keyDialog = null;
		activity.finish();
	}
}
