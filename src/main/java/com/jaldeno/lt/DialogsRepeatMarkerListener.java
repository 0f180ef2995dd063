/*
 * When playback reaches its marker, calls the static DialogsRepeat.nextPhrase for this listener's
 * screen, moving on after the audio.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class DialogsRepeatMarkerListener extends MarkerListener
{
	final DialogsRepeat dialog;
	DialogsRepeatMarkerListener(DialogsRepeat dialog) { this.dialog = dialog; }

	@Override
	public final void onMarkerReached(AudioTrack audioTrack)
	{
		DialogsRepeat.nextPhrase(dialog);
	}
}
