/*
 * When the AudioTrack marker is reached, reaches the game through the owning start handler and
 * clears inputLocked.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class GameStartMarkerListener extends MarkerListener
{
	final GameStartHandler parent;
	
	GameStartMarkerListener(GameStartHandler parent)
	{
		this.parent = parent;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		// Unlock user input
		parent.game.inputLocked = false;
	}
}
