/*
 * On the marker, always enables the dialog's buttons, then forwards to an optional listener.
 * ConditionalMarkerListener does the same only when its flag is set.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class StopOnMarkerListener extends MarkerListener
{
	final AudioDlgBase dialog;
	final AudioTrack.OnPlaybackPositionUpdateListener listener;

	StopOnMarkerListener(AudioDlgBase dialog, AudioTrack.OnPlaybackPositionUpdateListener listener)
	{
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public final void onMarkerReached(AudioTrack audioTrack)
	{
		dialog.setButtonsEnabled(true);
		if(null != listener)
			listener.onMarkerReached(audioTrack);
	}
}
