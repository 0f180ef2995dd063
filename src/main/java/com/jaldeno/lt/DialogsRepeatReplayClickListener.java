/*
 * On click, makes the DialogsRepeat screen schedule its prompt again, the same call its handler
 * uses.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsRepeatReplayClickListener implements View.OnClickListener
{
	final DialogsRepeat dialog;
	DialogsRepeatReplayClickListener(DialogsRepeat dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		dialog.schedulePrompt();
	}
}
