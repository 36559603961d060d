// Stand-in for AndEngine's Scene, written for this project: the root of an entity tree, with a
// background, an optional child scene, touch areas and touch listeners. Touch dispatch: the child
// scene first; then, with binding enabled, the area that took the DOWN keeps the MOVEs and the UP;
// then the registered areas from the last registered to the first, hit by their bounds (only
// visible ones attached to this scene), where the area's own onAreaTouched comes before the
// scene's IOnAreaTouchListener; then the IOnSceneTouchListener.
package org.anddev.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
	private volatile Scene mChildScene;
	/**
	 * This stub starts with a null background; AndEngine's Scene starts with a black
	 * ColorBackground.
	 */
	private volatile SpriteBackground mBackground;
	private volatile boolean mBackgroundEnabled = true;
	private boolean mTouchAreaBindingEnabled;
	private ITouchArea mBoundTouchArea;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene() {
	}

	public SpriteBackground getBackground() {
		return this.mBackground;
	}

	public void setBackground(SpriteBackground pBackground) {
		this.mBackground = pBackground;
	}

	public boolean isBackgroundEnabled() {
		return this.mBackgroundEnabled;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	/** The child scene is ticked with this scene and gets touches before it; it is not a child entity. */
	public void setChildScene(Scene pChildScene) {
		this.clearChildScene();
		pChildScene.setParent(this);
		this.mChildScene = pChildScene;
	}

	public void clearChildScene() {
		final Scene childScene = this.mChildScene;
		if (childScene != null) {
			childScene.setParent(null);
			this.mChildScene = null;
		}
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		if (this.mBoundTouchArea == pTouchArea) {
			this.mBoundTouchArea = null;
		}
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mBoundTouchArea = null;
		this.mTouchAreas.clear();
	}

	public List<ITouchArea> getTouchAreas() {
		return this.mTouchAreas;
	}

	public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
		if (!pTouchAreaBindingEnabled) {
			this.mBoundTouchArea = null;
		}
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		final Scene childScene = this.mChildScene;
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Dispatches a touch given in scene coordinates; true when something took it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		final Scene childScene = this.mChildScene;
		if (childScene != null && childScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		final ITouchArea boundTouchArea = this.mTouchAreaBindingEnabled && !pSceneTouchEvent.isActionDown() ? this.mBoundTouchArea : null;
		if (!pSceneTouchEvent.isActionMove()) {
			this.mBoundTouchArea = null;
		}
		if (boundTouchArea != null && this.onAreaTouchEvent(pSceneTouchEvent, boundTouchArea)) {
			return true;
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final Object[] touchAreas = this.mTouchAreas.toArray();
		for (int i = touchAreas.length - 1; i >= 0; i--) {
			final ITouchArea touchArea = (ITouchArea) touchAreas[i];
			if (touchArea != boundTouchArea && this.isShown(touchArea) && touchArea.contains(x, y)
					&& this.onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if (this.mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
					this.mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		final IOnSceneTouchListener onSceneTouchListener = this.mOnSceneTouchListener;
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		if (pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
			return true;
		}
		final IOnAreaTouchListener onAreaTouchListener = this.mOnAreaTouchListener;
		return onAreaTouchListener != null && onAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}

	/** Whether the area is attached (through its parents) to this scene with it and all parents visible. */
	private boolean isShown(ITouchArea pTouchArea) {
		if (!(pTouchArea instanceof IEntity)) {
			return true;
		}
		IEntity entity = (IEntity) pTouchArea;
		while (entity != null && entity != this) {
			if (!entity.isVisible()) {
				return false;
			}
			entity = entity.getParent();
		}
		return entity == this;
	}

	public static interface ITouchArea {
		public boolean contains(float pX, float pY);

		public float[] convertSceneToLocalCoordinates(float pX, float pY);

		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public static interface IOnAreaTouchListener {
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public static interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
