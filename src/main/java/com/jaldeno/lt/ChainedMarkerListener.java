/*
 * On the marker, marks the dialog as listening and enables its buttons, then passes the event on
 * to an optional next listener, so listeners can be stacked.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class ChainedMarkerListener extends MarkerListener
{
	final AudioDlgBase dialog;
	final MarkerListener next;

	ChainedMarkerListener(AudioDlgBase dialog, MarkerListener listener)
	{
		this.dialog = dialog;
		this.next = listener;
	}

	@Override
	public final void onMarkerReached(AudioTrack audioTrack)
	{
		dialog.listening = true;
		dialog.setButtonsEnabled(true);
		// A null next listener ends the chain here.
		if(null != next) next.onMarkerReached(audioTrack);
	}
}
