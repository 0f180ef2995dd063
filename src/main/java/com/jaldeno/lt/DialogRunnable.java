package com.jaldeno.lt;

/**
 * Runs the dialog's level meter update.
 */
final class DialogRunnable implements Runnable
{
	final AudioDlgBase dialog;
	DialogRunnable(AudioDlgBase dialog) { this.dialog = dialog; }

	@Override
	public final void run()
	{
		dialog.updateLevel();
	}
}
