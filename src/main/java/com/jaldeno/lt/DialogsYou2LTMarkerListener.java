/*
 * When playback reaches its marker, advances the DialogsYou2LT screen's phrase, reaching the
 * screen through the play handler that built it.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class DialogsYou2LTMarkerListener extends MarkerListener
{
	final DialogsYou2LTPlayHandler handler;
	DialogsYou2LTMarkerListener(DialogsYou2LTPlayHandler handler) { this.handler = handler; }

	@Override public final void onMarkerReached(AudioTrack arg0)
	{
		handler.dialog.advancePhrase();
	}
}
