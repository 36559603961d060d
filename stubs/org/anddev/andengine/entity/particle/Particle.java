// Stand-in for AndEngine's Particle, written for this project: the state of one particle (not drawn):
// its motion and life; rotation, scale, colour and alpha are accepted but not kept.
package org.anddev.andengine.entity.particle;

public class Particle {
	private float mX;
	private float mY;
	private float mVelocityX;
	private float mVelocityY;
	private float mAccelerationX;
	private float mAccelerationY;
	private float mLifeTime;
	private float mSecondsElapsed;
	private float mDeathTime = -1;
	private boolean mDead;

	Particle(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	void onUpdate(float pSecondsElapsed) {
		// Passing the death time never marks the particle dead in this stub, unlike AndEngine's
		// Particle, which sets itself dead once its life time exceeds a death time other than -1.
		this.mSecondsElapsed = pSecondsElapsed;
		this.mLifeTime += pSecondsElapsed;
		this.mVelocityX += this.mAccelerationX * pSecondsElapsed;
		this.mVelocityY += this.mAccelerationY * pSecondsElapsed;
		this.mX += this.mVelocityX * pSecondsElapsed;
		this.mY += this.mVelocityY * pSecondsElapsed;
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public void setAcceleration(float pAccelerationX, float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}

	public void setRotation(float pRotation) {
	}

	public void setScale(float pScale) {
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	public void setAlpha(float pAlpha) {
	}

	/** Seconds since the particle was spawned. */
	public float getLifeTime() {
		return this.mLifeTime;
	}

	/** Seconds of the last update step. */
	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	public float getDeathTime() {
		return this.mDeathTime;
	}

	public void setDeathTime(float pDeathTime) {
		this.mDeathTime = pDeathTime;
	}

	public boolean isDead() {
		return this.mDead;
	}

	public void setDead(boolean pDead) {
		this.mDead = pDead;
	}
}
