/*
 * Click listener that forwards a tap to the DialogsYou2LT screen's onPrevious.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsYou2LTPrevClickListener implements View.OnClickListener
{
	final DialogsYou2LT dialog;
	DialogsYou2LTPrevClickListener(DialogsYou2LT dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		dialog.onPrevious();
	}
}
