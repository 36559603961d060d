// Stand-in for AndEngine's Particle, written for this project: the state of one particle (not drawn).
package org.anddev.andengine.entity.particle;

public class Particle {
	private float mX;
	private float mY;
	private float mVelocityX;
	private float mVelocityY;
	private float mAccelerationX;
	private float mAccelerationY;
	private float mRotation;
	private float mScale = 1;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private float mLifeTime;
	private float mSecondsElapsed;
	private float mDeathTime = -1;
	private boolean mDead;

	Particle(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	void onUpdate(float pSecondsElapsed) {
		this.mSecondsElapsed = pSecondsElapsed;
		this.mLifeTime += pSecondsElapsed;
		this.mVelocityX += this.mAccelerationX * pSecondsElapsed;
		this.mVelocityY += this.mAccelerationY * pSecondsElapsed;
		this.mX += this.mVelocityX * pSecondsElapsed;
		this.mY += this.mVelocityY * pSecondsElapsed;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public void setAcceleration(float pAccelerationX, float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(float pRotation) {
		this.mRotation = pRotation;
	}

	public void setScale(float pScale) {
		this.mScale = pScale;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(float pAlpha) {
		this.mAlpha = pAlpha;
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
