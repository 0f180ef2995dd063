/*
 * Click listener that forwards a tap to the DialogsListen screen's onNext.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsListenNextClickListener implements View.OnClickListener
{
	final DialogsListen dialog;
	DialogsListenNextClickListener(DialogsListen dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		dialog.onNext();
	}
}
