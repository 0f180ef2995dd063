package com.jaldeno.lt;

import android.content.DialogInterface;

/**
 * The order matters: deal new cards, then rebuild the grid from them.
 */
final class GameRestartDialogListener implements DialogInterface.OnClickListener
{
	final ABCGame game;
	
	GameRestartDialogListener(ABCGame game)
	{
		this.game = game;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		game.restoreOrDeal(null, false);
		
		// Redraw the game
		game.setupGrid();
	}
}
