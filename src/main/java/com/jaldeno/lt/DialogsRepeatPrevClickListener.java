/*
 * Click listener that forwards a tap to the DialogsRepeat screen's onPrevious.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsRepeatPrevClickListener implements View.OnClickListener
{
	final DialogsRepeat dialog;
	DialogsRepeatPrevClickListener(DialogsRepeat dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		dialog.onPrevious();
	}
}
