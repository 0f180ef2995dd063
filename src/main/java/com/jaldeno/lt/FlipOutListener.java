/*
 * Waits for the end of FlipImageView's flip-out rotation, then posts FlipInRunnable to the view,
 * which applies the pending bitmap and plays the flip-in.
 */
package com.jaldeno.lt;

import android.view.animation.Animation;

final class FlipOutListener implements Animation.AnimationListener {
	final FlipImageView view;

	FlipOutListener(FlipImageView view) {
		this.view = view;
	}
	
	public final void onAnimationEnd(Animation animation) {
		view.post(new FlipInRunnable(this));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		/* intentionally left blank */
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		/* intentionally left blank */
	}
}
