/*
 * Wraps a MediaPlayer created in the constructor, together with a path. reset forwards to that
 * player's reset.
 */
package com.jaldeno.lt;

import android.media.MediaPlayer;

public final class SoundPlayer
{
	private static final byte onDone[] = { 35, 33, 65, 77, 82, 45, 87, 66, 10 };

	private String path = "";
	private MediaPlayer player;

	public SoundPlayer(String path)
	{
		this.player = new MediaPlayer();
		this.path = path;
	}

	public final void reset()
	{
		this.player.reset();
	}
}
