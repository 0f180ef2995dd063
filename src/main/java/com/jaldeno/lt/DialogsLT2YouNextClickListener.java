/*
 * Click listener that forwards a tap to the DialogsLT2You screen's onNext.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsLT2YouNextClickListener implements View.OnClickListener
{
	final DialogsLT2You dialog;
	DialogsLT2YouNextClickListener(DialogsLT2You dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		dialog.onNext();
	}
}
