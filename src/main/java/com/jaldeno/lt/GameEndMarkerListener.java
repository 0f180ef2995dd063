/*
 * When the AudioTrack reaches its marker, clears the game's inputLocked flag so the player can act
 * again.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class GameEndMarkerListener extends MarkerListener
{
	final ABCGame game;
	
	GameEndMarkerListener(ABCGame game)
	{
		this.game = game;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		// Unlock user input
		game.inputLocked = false;
	}
}
