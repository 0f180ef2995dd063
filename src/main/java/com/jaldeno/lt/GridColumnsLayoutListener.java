package com.jaldeno.lt;

import android.view.ViewTreeObserver;
import android.widget.GridView;

/**
 * Sizes and centers the grid once, after the first layout, when its width is known.
 */
final class GridColumnsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final ABCGame game;
	final GridView grid;
	
	GridColumnsLayoutListener(ABCGame game, GridView grid)
	{
		this.game = game;
		this.grid = grid;
	}
	
	public final void onGlobalLayout()
	{
		// Set an appropriate number of columns
		grid.setNumColumns(game.computeColumns());
		
		// Center the grid
		grid.setPadding(game.offsetX, 0, game.offsetX, 0);
		
		// Remove this OnGlobalLayoutListener so it is only run once
		grid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
