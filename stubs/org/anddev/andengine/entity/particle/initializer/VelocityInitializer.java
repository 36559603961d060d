// Stand-in for AndEngine's VelocityInitializer, written for this project: a random velocity (pixels/s) between the bounds of each axis.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class VelocityInitializer implements IParticleInitializer {
	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	public VelocityInitializer(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
		this.mMinVelocityX = pMinVelocityX;
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMinVelocityY = pMinVelocityY;
		this.mMaxVelocityY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {
		pParticle.setVelocity(this.mMinVelocityX + (float) Math.random() * (this.mMaxVelocityX - this.mMinVelocityX),
				this.mMinVelocityY + (float) Math.random() * (this.mMaxVelocityY - this.mMinVelocityY));
	}
}
