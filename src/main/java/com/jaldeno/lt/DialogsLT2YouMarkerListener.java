/*
 * When playback reaches its marker, makes the DialogsLT2You screen schedule its next phrase,
 * chaining phrases to the audio.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class DialogsLT2YouMarkerListener extends MarkerListener
{
	final DialogsLT2You dialog;
	DialogsLT2YouMarkerListener(DialogsLT2You dialog) { this.dialog = dialog; }

	@Override
	public final void onMarkerReached(AudioTrack audioTrack)
	{
		dialog.scheduleNextPhrase();
	}
}
