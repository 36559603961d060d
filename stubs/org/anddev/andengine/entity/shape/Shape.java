// Stand-in for AndEngine's Shape, written for this project: an entity with a width and a height
// that can be hit by touches and tested for overlap. It rotates and scales about its centre.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements Scene.ITouchArea {
	protected float mWidth;
	protected float mHeight;

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		this.mHeight = pHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	/**
	 * Ignores both arguments in this stub; AndEngine's Shape keeps them and uses them as the
	 * OpenGL blend function when it draws.
	 */
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	@Override
	protected float getTransformCenterX() {
		return this.mWidth * 0.5f;
	}

	@Override
	protected float getTransformCenterY() {
		return this.mHeight * 0.5f;
	}

	/** Whether the scene point lies on the shape as it is placed, scaled and rotated. */
	@Override
	public boolean contains(float pX, float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	/** Whether the scene-space bounding boxes of the two shapes overlap. */
	public boolean collidesWith(Shape pOtherShape) {
		// This stub compares axis-aligned scene bounding boxes, so a rotated shape can collide by
		// its box alone; AndEngine tests the transformed corners of the shapes themselves.
		final float[] bounds = this.getSceneBounds();
		final float[] otherBounds = pOtherShape.getSceneBounds();
		return bounds[0] < otherBounds[2] && otherBounds[0] < bounds[2] && bounds[1] < otherBounds[3] && otherBounds[1] < bounds[3];
	}

	/** minX, minY, maxX, maxY of the four corners in scene coordinates. */
	private float[] getSceneBounds() {
		final float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
		final float[][] corners = {{0, 0}, {this.mWidth, 0}, {0, this.mHeight}, {this.mWidth, this.mHeight}};
		for (float[] corner : corners) {
			final float[] point = this.convertLocalToSceneCoordinates(corner[0], corner[1]);
			bounds[0] = Math.min(bounds[0], point[0]);
			bounds[1] = Math.min(bounds[1], point[1]);
			bounds[2] = Math.max(bounds[2], point[0]);
			bounds[3] = Math.max(bounds[3], point[1]);
		}
		return bounds;
	}

	/** Called with the touch in local coordinates; true takes the touch. */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
