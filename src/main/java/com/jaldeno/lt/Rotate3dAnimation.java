/*
 * Rotates a view about the vertical axis through (centerX, centerY) while moving it along the
 * depth axis by up to 310 units. The angle goes linearly from fromDegrees to toDegrees; with
 * reverse the view moves away from zero depth as time runs, otherwise it starts 310 away and comes
 * back to zero. The Camera is created in initialize, which the framework calls before
 * applyTransformation.
 */
package com.jaldeno.lt;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depth;
	private Camera camera;
	private final boolean reverse;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = 310f;
		this.reverse = reverse;
	}

	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		// Angle shift
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

		float centerX = this.centerX;
		float centerY = this.centerY;
		Camera camera = this.camera;
		final Matrix matrix = t.getMatrix();

		camera.save();
		if (this.reverse) {
			camera.translate(0, 0, depth * interpolatedTime);
		} else {
			camera.translate(0, 0, depth * (1.0f - interpolatedTime));
		}
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// Moving the center to the origin before and back after makes the rotation pivot on the
		// center, not the top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
