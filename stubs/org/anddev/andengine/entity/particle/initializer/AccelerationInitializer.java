// Stand-in for AndEngine's AccelerationInitializer, written for this project: sets a new particle's acceleration (pixels/s/s).
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class AccelerationInitializer implements IParticleInitializer {
	private final float mAccelerationX;
	private final float mAccelerationY;

	public AccelerationInitializer(float pAccelerationX, float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {
		pParticle.setAcceleration(this.mAccelerationX, this.mAccelerationY);
	}
}
