/*
 * Runnable that calls updateLevel on its dialog when run.
 */
package com.jaldeno.lt;

final class LevelUpdateRunnable implements Runnable
{
	final AudioDlgBase dialog;
	LevelUpdateRunnable(AudioDlgBase dialog) { this.dialog = dialog; }

	@Override
	public final void run()
	{
		dialog.updateLevel();
	}
}
