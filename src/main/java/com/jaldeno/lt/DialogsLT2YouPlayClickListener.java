/*
 * On click, replays the screen's pending nextSound with no marker listener. Nothing happens while
 * nextSound is null.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsLT2YouPlayClickListener implements View.OnClickListener
{
	final DialogsLT2You dialog;
	DialogsLT2YouPlayClickListener(DialogsLT2You dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		if(null != dialog.nextSound) dialog.playSound(dialog.nextSound, null, false);
	}
}
