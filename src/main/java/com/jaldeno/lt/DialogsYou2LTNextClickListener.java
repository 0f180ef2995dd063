/*
 * Click listener that forwards a tap to the DialogsYou2LT screen's onNext.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsYou2LTNextClickListener implements View.OnClickListener
{
	final DialogsYou2LT dialog;
	DialogsYou2LTNextClickListener(DialogsYou2LT dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		dialog.onNext();
	}
}
