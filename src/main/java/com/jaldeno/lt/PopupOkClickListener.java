/*
 * Applies the Popup's selection, reports the result and then finishes the Popup, so both steps run
 * before it closes.
 */
package com.jaldeno.lt;

import android.view.View;

final class PopupOkClickListener implements View.OnClickListener {
	final Popup popup;
	
	PopupOkClickListener(Popup popup) {
		this.popup = popup;
	}
	
	public final void onClick(View v) {
		Popup.applySelection(popup);
		Popup.notifyResult(popup);
		popup.finish();
	}
}
