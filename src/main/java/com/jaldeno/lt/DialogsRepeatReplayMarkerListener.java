/*
 * When playback reaches its marker, schedules the prompt again on the DialogsRepeat screen, so the
 * prompt follows the finished sound.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class DialogsRepeatReplayMarkerListener extends MarkerListener
{
	final DialogsRepeat dialog;
	DialogsRepeatReplayMarkerListener(DialogsRepeat dialog) { this.dialog = dialog; }

	@Override
	public final void onMarkerReached(AudioTrack audioTrack)
	{
		dialog.schedulePrompt();
	}
}
