/*
 * When an AudioTrack reaches its notification marker, moves the dialog exercise on by calling
 * DialogsYou2LT.proceedAfterReply.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class DialogsMarkerListener extends MarkerListener {
	final DialogsYou2LT dialogs;

	DialogsMarkerListener(DialogsYou2LT dialogs) {
		this.dialogs = dialogs;
	}
	
	public final void onMarkerReached(AudioTrack track) {
		DialogsYou2LT.proceedAfterReply(dialogs);
	}
}
