/*
 * When audio playback reaches its marker, tells the ABC alphabet screen to select its current
 * item.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class ABCAlphabetMarkerListener extends MarkerListener
{
	final ABCAlphabet alphabet;
	ABCAlphabetMarkerListener(ABCAlphabet alphabet) { this.alphabet = alphabet; }

	@Override
	public final void onMarkerReached(AudioTrack audioTrack)
	{
		alphabet.selectCurrent();
	}
}
