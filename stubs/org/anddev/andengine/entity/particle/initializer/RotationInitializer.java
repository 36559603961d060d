// Stand-in for AndEngine's RotationInitializer, written for this project: a random rotation (degrees) between the bounds.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class RotationInitializer implements IParticleInitializer {
	private final float mMinRotation;
	private final float mMaxRotation;

	public RotationInitializer(float pMinRotation, float pMaxRotation) {
		this.mMinRotation = pMinRotation;
		this.mMaxRotation = pMaxRotation;
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {
		pParticle.setRotation(this.mMinRotation + (float) Math.random() * (this.mMaxRotation - this.mMinRotation));
	}
}
