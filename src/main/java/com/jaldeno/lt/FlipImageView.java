/*
 * Image view that changes bitmaps with a card flip. setImageBitmap routes to flipToBitmap, which
 * rotates the view 90 degrees out over 150 ms; FlipOutListener then posts FlipInRunnable, which
 * shows the stored bitmap through applyBitmap and rotates it back in. disableAnimation makes later
 * changes immediate.
 */
package com.jaldeno.lt;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

public final class FlipImageView extends ImageView {
	private boolean animated = true;
	Bitmap bitmap;
	
	public FlipImageView(Context context) {
		super(context);
	}

	public final void disableAnimation() {
		animated = false;
	}	
	
	public final void flipToBitmap(Bitmap bm) {
		// A null field means nothing has been shown yet, so the first image appears without a
		// flip.
		if (bitmap == null) {
			/* first time it is set, no need to do 3d rotation
			*/
			super.setImageBitmap(bm);
		} else {
			float centerX = getWidth() / 2.0f;
			float centerY = getHeight() / 2.0f;
	
			/* create a 3D rotation with 90 degree rotation to 'hide' this view
			*/
			Rotate3dAnimation rotation = new Rotate3dAnimation(
					0, 90, centerX, centerY, true
					);
			
			rotation.setDuration(150);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new AccelerateInterpolator());
			rotation.setAnimationListener(new FlipOutListener(this));
			
			startAnimation(rotation);
		}
		
		bitmap = bm;
	}
	
	protected final void applyBitmap() {
		super.setImageBitmap(bitmap);
	}
	
	@Override
	public final void setImageBitmap(Bitmap bm) {
		if (animated)
			flipToBitmap(bm);
		else {
			super.setImageBitmap(bm);
			bitmap = bm;
		}
	}

}
