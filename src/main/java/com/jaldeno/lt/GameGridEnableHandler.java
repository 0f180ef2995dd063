/*
 * On any message, whatever its contents, enables the game grid and makes it clickable again, so a
 * delayed message sets when taps return.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;
import android.widget.GridView;

final class GameGridEnableHandler extends Handler
{
	final ABCGame game;
	final GridView grid;
	
	GameGridEnableHandler(ABCGame game, GridView grid)
	{
		this.game = game;
		this.grid = grid;
	}
	
	public final void handleMessage(Message msg)
	{
		// Enable the grid
		grid.setEnabled(true);
		grid.setClickable(true);
	}
}
