/*
 * Marker listener attached to the last phrase's sound. On the marker, it advances the
 * DialogsLT2You screen of the handler that built it.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class PhraseCompletionListener extends MarkerListener
{
	final PhraseSoundHandler handler;
	PhraseCompletionListener(PhraseSoundHandler handler) { this.handler = handler; }

	@Override public final void onMarkerReached(AudioTrack arg0)
	{
		DialogsLT2You.nextPhrase(handler.dialog);
	}
}
