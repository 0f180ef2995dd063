package com.jaldeno.lt;

import android.view.View;

/**
 * Click handler that moves the game on to the next item.
 */
final class GameFirstClickListener implements View.OnClickListener
{
	final ABCGame game;
	
	GameFirstClickListener(ABCGame game)
	{
		this.game = game;
	}
	
	public final void onClick(View view)
	{
		game.onNext();
	}
}
