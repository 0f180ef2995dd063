/*
 * Forwards a click on its view to the game's onPrevious method.
 */
package com.jaldeno.lt;

import android.view.View;

final class GamePrevClickListener implements View.OnClickListener
{
	final ABCGame game;
	
	GamePrevClickListener(ABCGame game)
	{
		this.game = game;
	}
	
	public final void onClick(View view)
	{
		game.onPrevious();
	}
}
