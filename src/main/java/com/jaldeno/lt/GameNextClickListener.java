/*
 * Forwards a click on its view to the game's onNext method.
 */
package com.jaldeno.lt;

import android.view.View;

final class GameNextClickListener implements View.OnClickListener
{
	final ABCGame game;
	
	GameNextClickListener(ABCGame game)
	{
		this.game = game;
	}
	
	public final void onClick(View view)
	{
		game.onNext();
	}
}
