// Stand-in for AndEngine's AlphaInitializer, written for this project: sets a new particle's alpha.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class AlphaInitializer implements IParticleInitializer {
	private final float mAlpha;

	public AlphaInitializer(float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {
		pParticle.setAlpha(this.mAlpha);
	}
}
