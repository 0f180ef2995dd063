/*
 * Dialog button handler that opens this app's store page for the parent task's activity, through
 * Popup.notifyResult.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;

final class UnlicensedBuyListener implements DialogInterface.OnClickListener {
	final UnlicensedDialogTask parent;
	
	UnlicensedBuyListener(UnlicensedDialogTask parent) {
		this.parent = parent;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Popup.notifyResult(parent.activity);
	}
}
