/*
 * On any message, hides the two card positions given at construction and then enables the grid and
 * makes it clickable again. The sender of the message decides how long both cards stay visible.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;
import android.widget.GridView;

final class GameGridFlashHandler extends Handler
{
	final ABCGame game;
	final GridView grid;
	/**
	 * Grid positions of the two cards to hide.
	 */
	final int firstValue, secondValue;
	
	GameGridFlashHandler(ABCGame game, GridView grid, int firstValue, int secondValue)
	{
		this.game = game;
		this.grid = grid;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}
	
	public final void handleMessage(Message msg)
	{
		// Hide both cards
		game.hideCard(grid, firstValue);
		game.hideCard(grid, secondValue);
		
		// Enable the grid
		grid.setEnabled(true);
		grid.setClickable(true);
	}
}
