/*
 * Sends a tap on a grid cell to the game's onCardClicked with the grid and the tapped position,
 * leaving the view and row id aside.
 */
package com.jaldeno.lt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

final class GameGridItemClickListener implements AdapterView.OnItemClickListener
{
	final ABCGame game;
	final GridView grid;
	
	GameGridItemClickListener(ABCGame game, GridView grid)
	{
		this.game = game;
		this.grid = grid;
	}
	
	@SuppressWarnings("rawtypes")
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Process this card
		game.onCardClicked(grid, position);
	}
}
