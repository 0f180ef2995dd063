package com.jaldeno.lt;

import android.view.animation.DecelerateInterpolator;

final class FlipInRunnable implements Runnable {
	final FlipOutListener flipListener;

	FlipInRunnable(FlipOutListener flipListener) {
		this.flipListener = flipListener;
	}
	
	/**
	 * Second half of the flip: the view turns back from edge-on to face the user.
	 */
	public final void run() {
		float centerX = flipListener.view.getWidth() / 2.0f;
		float centerY = flipListener.view.getHeight() / 2.0f;
	
		/* create a 3D rotation with 90 degree rotation to 'show' this view
		 * start all the way rotated 90 degrees but in reverse, so we should
		 * call this with-90 degrees
		 * */
		Rotate3dAnimation rotation = new Rotate3dAnimation(
				-90, 0, centerX, centerY, false
				);
		
		rotation.setDuration(150);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());
		/* once we start this animation, set the new bitmap */
		flipListener.view.applyBitmap();
		flipListener.view.startAnimation(rotation);
	}
}
