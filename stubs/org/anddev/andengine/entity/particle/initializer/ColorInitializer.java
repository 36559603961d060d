// Stand-in for AndEngine's ColorInitializer, written for this project: sets a new particle's colour.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class ColorInitializer implements IParticleInitializer {
	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public ColorInitializer(float pRed, float pGreen, float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {
		pParticle.setColor(this.mRed, this.mGreen, this.mBlue);
	}
}
