/*
 * When playback reaches its marker, calls the static DialogsLT2You.nextPhrase with this listener's
 * screen.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class DialogsLT2YouRepeatMarkerListener extends MarkerListener
{
	final DialogsLT2You dialog;
	DialogsLT2YouRepeatMarkerListener(DialogsLT2You dialog) { this.dialog = dialog; }

	@Override
	public final void onMarkerReached(AudioTrack audioTrack)
	{
		DialogsLT2You.nextPhrase(dialog);
	}
}
