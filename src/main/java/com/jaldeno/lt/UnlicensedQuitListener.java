/*
 * Quit button of the unlicensed dialog: reaches Main through the owning task and finishes it.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;

final class UnlicensedQuitListener implements DialogInterface.OnClickListener {
	final UnlicensedDialogTask parent;
	
	UnlicensedQuitListener(UnlicensedDialogTask parent) {
		this.parent = parent;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.finish();
	}
}
