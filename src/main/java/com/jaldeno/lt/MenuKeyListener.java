/*
 * Dialog key listener that consumes the search key by returning true, so the dialog ignores it;
 * all other keys pass through.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MenuKeyListener implements DialogInterface.OnKeyListener {
	final Main activity;
	
	MenuKeyListener(Main activity) {
		this.activity = activity;
	}
	
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		return false;
	}
}
