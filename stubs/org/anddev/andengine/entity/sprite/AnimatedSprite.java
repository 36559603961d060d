// Stand-in for AndEngine's AnimatedSprite, written for this project: a sprite one tile big that
// steps through tiles of its tiled region by the elapsed time. The current tile is kept in the
// region itself, as given (callers pass deepCopy() when they need their own).
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private static final int LOOP_CONTINUOUS = -1;

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrameCount;
	private int mLoopCount;
	private long mAnimationDuration;
	private double mAnimationProgress;
	private volatile boolean mAnimationRunning;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return this.getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		this.getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	/** Stops on the current tile. */
	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	/** Loops over all tiles, each shown for pFrameDurationEach milliseconds. */
	public void animate(long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		this.animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
		final long[] frameDurations = new long[this.getTextureRegion().getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, 0, frameDurations.length - 1, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	/**
	 * Shows tiles pFirstTileIndex to pLastTileIndex, tile i for pFrameDurations[i - first] ms.
	 * pLoopCount 0 plays them once, n plays them n + 1 times; then the animation stops on the last
	 * tile and onAnimationEnd is called. Starting restarts from the first tile.
	 */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount, IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mFrameCount = pLastTileIndex - pFirstTileIndex + 1;
		this.mLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationDuration = 0;
		// This stub does not check the length of pFrameDurations: extra entries are ignored, and
		// too few fail with ArrayIndexOutOfBoundsException. AndEngine's AnimatedSprite throws
		// IllegalArgumentException unless the length equals the number of tiles from first to
		// last.
		for (int i = 0; i < this.mFrameCount; i++) {
			this.mAnimationDuration += pFrameDurations[i];
		}
		this.mAnimationProgress = 0;
		this.setCurrentTileIndex(pFirstTileIndex);
		this.mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mAnimationProgress += pSecondsElapsed * 1000.0;
		if (this.mLoopCount != LOOP_CONTINUOUS && this.mAnimationProgress >= this.mAnimationDuration * (this.mLoopCount + 1.0)) {
			this.mAnimationRunning = false;
			this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrameCount - 1);
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationEnd(this);
			}
			return;
		}
		double progress = this.mAnimationProgress % this.mAnimationDuration;
		int frame = 0;
		while (frame < this.mFrameCount - 1 && progress >= this.mFrameDurations[frame]) {
			progress -= this.mFrameDurations[frame];
			frame++;
		}
		this.setCurrentTileIndex(this.mFirstTileIndex + frame);
	}

	public static interface IAnimationListener {
		public void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}
}
