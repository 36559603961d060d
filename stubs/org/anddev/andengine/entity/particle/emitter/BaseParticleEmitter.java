// Stand-in for AndEngine's BaseParticleEmitter, written for this project: an emitter with a
// movable centre.
package org.anddev.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter {
	protected float mCenterX;
	protected float mCenterY;

	public BaseParticleEmitter(float pCenterX, float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	/** Writes the spawn position of a new particle into pOffset[0] (x) and pOffset[1] (y). */
	public abstract void getPositionOffset(float[] pOffset);
}
