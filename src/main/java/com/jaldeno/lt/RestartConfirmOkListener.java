/*
 * Handles yes in the restart dialog by calling the listener held by RestartConfirmListener with
 * the view that was originally clicked.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;
import android.view.View;

final class RestartConfirmOkListener implements DialogInterface.OnClickListener {
	final RestartConfirmListener parent;
	final View view;
	
	RestartConfirmOkListener(RestartConfirmListener parent, View view) {
		this.parent = parent;
		this.view = view;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		parent.listener.onClick(view);
	}
}
