/*
 * Runnable that shows the unlicensed dialog on Main. Its buy button is handled by
 * UnlicensedBuyListener and its quit button by UnlicensedQuitListener, and both are given this
 * task.
 */
package com.jaldeno.lt;

import android.app.AlertDialog;

final class UnlicensedDialogTask implements Runnable {
	final Main activity;
	
	UnlicensedDialogTask(Main activity) {
		this.activity = activity;
	}
	
	public final void run() {
		new AlertDialog.Builder(activity)
		.setTitle(R.string.unlicensed_dialog_title)
		.setMessage(R.string.unlicensed_dialog_body)
		.setPositiveButton(R.string.buy_button, new UnlicensedBuyListener(this))
		.setNegativeButton(R.string.quit_button, 
				new UnlicensedQuitListener(this))
		.create().show();
	}

}
