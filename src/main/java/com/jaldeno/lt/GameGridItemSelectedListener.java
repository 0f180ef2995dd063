/*
 * When the adapter reports a newly selected item, moves the grid's selection to that position.
 * When nothing is selected, it does nothing and leaves the grid as it is.
 */
package com.jaldeno.lt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

final class GameGridItemSelectedListener implements AdapterView.OnItemSelectedListener
{
	final ABCGame game;
	final GridView grid;
	
	GameGridItemSelectedListener(ABCGame game, GridView grid)
	{
		this.game = game;
		this.grid = grid;
	}
	
	@SuppressWarnings("rawtypes")
	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		// Move selection
		grid.setSelection(position);
	}
	
	@SuppressWarnings("rawtypes")
	public final void onNothingSelected(AdapterView parent)
	{
		// Do nothing
	}
}
