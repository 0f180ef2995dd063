package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

/**
 * Blocks input for the length of the opening sound.
 */
final class GameStartHandler extends Handler
{
	final ABCGame game;
	
	GameStartHandler(ABCGame game)
	{
		this.game = game;
	}
	
	public final void handleMessage(Message msg)
	{
		// Lock user input
		game.inputLocked = true;
		
		// Play sound 2; input is unlocked once it ends
		game.playAuxSound(LTJNIInterface.intro_abc2, new GameStartMarkerListener(this), true);
	}
}
