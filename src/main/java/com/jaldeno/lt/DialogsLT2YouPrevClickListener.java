/*
 * Click listener that forwards a tap to the DialogsLT2You screen's onPrevious.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsLT2YouPrevClickListener implements View.OnClickListener
{
	final DialogsLT2You dialog;
	DialogsLT2YouPrevClickListener(DialogsLT2You dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		dialog.onPrevious();
	}
}
