/*
 * On click, stops AudioPlayer playback first, then has the DialogsListen screen play its current
 * phrase again.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsListenReplayClickListener implements View.OnClickListener
{
	final DialogsListen dialog;
	DialogsListenReplayClickListener(DialogsListen dialog) { this.dialog = dialog; }

	@Override public final void onClick(View v)
	{
		AudioPlayer.stopPlayback();
		dialog.playCurrentPhrase();
	}
}
