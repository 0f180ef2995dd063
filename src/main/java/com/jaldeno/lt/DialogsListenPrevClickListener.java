/*
 * Click listener that forwards a tap to the DialogsListen screen's onPrevious.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsListenPrevClickListener implements View.OnClickListener
{
	final DialogsListen dialog;
	DialogsListenPrevClickListener(DialogsListen dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		dialog.onPrevious();
	}
}
