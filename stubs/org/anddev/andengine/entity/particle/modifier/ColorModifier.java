// Stand-in for AndEngine's particle ColorModifier, written for this project.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ColorModifier extends BaseSpanModifier {
	private final float mFromRed;
	private final float mToRed;
	private final float mFromGreen;
	private final float mToGreen;
	private final float mFromBlue;
	private final float mToBlue;

	public ColorModifier(float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue, float pFromTime, float pToTime) {
		super(pFromTime, pToTime);
		this.mFromRed = pFromRed;
		this.mToRed = pToRed;
		this.mFromGreen = pFromGreen;
		this.mToGreen = pToGreen;
		this.mFromBlue = pFromBlue;
		this.mToBlue = pToBlue;
	}

	@Override
	protected void onSetValues(Particle pParticle, float pPercentage) {
		pParticle.setColor(this.mFromRed + (this.mToRed - this.mFromRed) * pPercentage,
				this.mFromGreen + (this.mToGreen - this.mFromGreen) * pPercentage,
				this.mFromBlue + (this.mToBlue - this.mFromBlue) * pPercentage);
	}
}
