// Stand-in for AndEngine's particle ScaleModifier, written for this project.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ScaleModifier extends BaseSpanModifier {
	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(float pFromScale, float pToScale, float pFromTime, float pToTime) {
		super(pFromTime, pToTime);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onSetValues(Particle pParticle, float pPercentage) {
		pParticle.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pPercentage);
	}
}
