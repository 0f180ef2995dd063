/*
 * When the intro sound reaches its marker, reaches the screen through the handler that created it
 * and plays the current phrase.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class DialogsListenMarkerListener extends MarkerListener
{
	final DialogsListenHandler handler;
	DialogsListenMarkerListener(DialogsListenHandler handler) { this.handler = handler; }

	@Override
	public final void onMarkerReached(AudioTrack audioTrack)
	{
		handler.dialog.playCurrentPhrase();
	}
}
