/*
 * On the marker, enables the dialog's buttons only when built with stopOnMarker set. It always
 * forwards the event to the next listener if one was given.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class ConditionalMarkerListener extends MarkerListener
{
	final AudioDlgBase dialog;
	final MarkerListener next;
	final boolean stopOnMarker;

	ConditionalMarkerListener(AudioDlgBase dialog, boolean stopOnMarker, MarkerListener next)
	{
		this.dialog = dialog;
		this.stopOnMarker = stopOnMarker;
		this.next = next;
	}

	@Override
	public final void onMarkerReached(AudioTrack audioTrack)
	{
		// With the flag false, the buttons keep whatever state they had.
		if(stopOnMarker)
		{
			dialog.setButtonsEnabled(true);
		}
		if(null != next) next.onMarkerReached(audioTrack);
	}
}
