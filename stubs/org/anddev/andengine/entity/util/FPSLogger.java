// Stand-in for AndEngine's FPSLogger, written for this project: counts ticks and keeps the frames
// per second measured over the last full second (nothing is logged).
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private float mSecondsElapsed;
	private int mFrames;
	private volatile float mFPS;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed >= 1) {
			this.mFPS = this.mFrames / this.mSecondsElapsed;
			this.mFrames = 0;
			this.mSecondsElapsed = 0;
		}
	}

	@Override
	public void reset() {
		this.mFrames = 0;
		this.mSecondsElapsed = 0;
	}

	/** Frames per second over the last full second; 0 until a second has passed. */
	public float getFPS() {
		return this.mFPS;
	}
}
