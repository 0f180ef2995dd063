/*
 * After a prompt reaches its marker, checks the step the parent was built for. Only for
 * intro_words1_1 does it call playPromptAfterDelay with intro_words1_2; for any other step it does
 * nothing.
 */
package com.jaldeno.lt;

import android.media.AudioTrack;

final class RepeatNextMarkerListener extends MarkerListener
{
	final RepeatStepMarkerListener parent;
	
	RepeatNextMarkerListener(RepeatStepMarkerListener parent)
	{
		this.parent = parent;
	}
	
	public final void onMarkerReached(AudioTrack track)
	{
		if (parent.step == LTJNIInterface.intro_words1_1)
		{
			parent.repeater.playPromptAfterDelay(LTJNIInterface.intro_words1_2);
		}
	}
}
