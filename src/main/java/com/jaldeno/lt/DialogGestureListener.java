/*
 * Turns fling gestures into navigation on an audio dialog. AppUtils classifies the swipe, and the
 * dialog moves forward or back.
 */
package com.jaldeno.lt;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DialogGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final AudioDlgBase dialog;
	protected DialogGestureListener(AudioDlgBase dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// 1 moves to the next item, 2 to the previous one
		switch(AppUtils.getSwipeDirection(e1, e2, velocityX))
		{
			case 1:
				dialog.onNext();
				break;
			// Any other direction code falls through and does nothing.
			case 2:
				dialog.onPrevious();
				break;
		}
		// Returning false leaves the fling unconsumed.
		return false;
	}
}
