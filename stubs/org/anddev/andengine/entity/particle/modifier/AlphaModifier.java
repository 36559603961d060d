// Stand-in for AndEngine's particle AlphaModifier, written for this project.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class AlphaModifier extends BaseSpanModifier {
	private final float mFromAlpha;
	private final float mToAlpha;

	public AlphaModifier(float pFromAlpha, float pToAlpha, float pFromTime, float pToTime) {
		super(pFromTime, pToTime);
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override
	protected void onSetValues(Particle pParticle, float pPercentage) {
		pParticle.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * pPercentage);
	}
}
