/*
 * Closes the Popup without applying or reporting a selection.
 */
package com.jaldeno.lt;

import android.view.View;

final class PopupCancelClickListener implements View.OnClickListener {
	final Popup popup;
	
	PopupCancelClickListener(Popup popup) {
		this.popup = popup;
	}
	
	public final void onClick(View v) {
		popup.finish();	
	}
}
