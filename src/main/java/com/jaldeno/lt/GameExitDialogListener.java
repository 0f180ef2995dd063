/*
 * Finishes the game activity whichever dialog button was pressed, because the which argument is
 * never checked.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;

final class GameExitDialogListener implements DialogInterface.OnClickListener
{
	final ABCGame game;
	
	GameExitDialogListener(ABCGame game)
	{
		this.game = game;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		// Close activity
		game.finish();
	}
}
