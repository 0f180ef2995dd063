/*
 * Timer task that sets the dialog's listening flag; java.util.Timer runs it on its own thread.
 */
package com.jaldeno.lt;

import java.util.TimerTask;

final class RecordEnableTask extends TimerTask
{
	final AudioDlgBase dialog;
	RecordEnableTask(AudioDlgBase dialog) { this.dialog = dialog; }

	@Override
	public final void run()
	{
		dialog.listening = true;
	}
}
