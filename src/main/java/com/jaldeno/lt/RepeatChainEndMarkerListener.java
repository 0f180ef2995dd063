/*
 * Once the chained sound reaches its marker, reaches the repeater through the parent chain
 * listener and calls onNext.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class RepeatChainEndMarkerListener extends MarkerListener
{
	final RepeatChainMarkerListener parent;

	RepeatChainEndMarkerListener(RepeatChainMarkerListener parent)
	{
		this.parent = parent;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		parent.repeater.onNext();
	}
}
