/*
 * Click listener that forwards a tap to the DialogsRepeat screen's onNext.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsRepeatNextClickListener implements View.OnClickListener
{
	final DialogsRepeat dialog;
	DialogsRepeatNextClickListener(DialogsRepeat dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		dialog.onNext();
	}
}
