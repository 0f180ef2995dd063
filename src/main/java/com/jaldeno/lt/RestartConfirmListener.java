/*
 * Puts a yes/no restart confirmation in front of another click listener. A click shows the dialog,
 * and only yes runs the wrapped listener, with the same clicked view, through
 * RestartConfirmOkListener.
 */
package com.jaldeno.lt;

import android.app.AlertDialog;
import android.view.View;

final class RestartConfirmListener implements View.OnClickListener {
	final Main activity;
	final View.OnClickListener listener;
	
	RestartConfirmListener(Main activity, View.OnClickListener listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	public final void onClick(final View view) {
		new AlertDialog.Builder(activity)
		.setTitle(R.string.Restart)
		.setMessage(R.string.ConfirmRestartStep)
		.setPositiveButton(R.string.yes,
				new RestartConfirmOkListener(this, view))
		.setNegativeButton(R.string.no, null).create().show();
	}
}
