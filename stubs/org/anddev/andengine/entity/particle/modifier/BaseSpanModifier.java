// Stand-in written for this project (base of AndEngine's span particle modifiers): changes a
// particle from its life's second pFromTime to pToTime; a modifier starting at 0 sets the start
// value at birth, and the end value is held after pToTime.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public abstract class BaseSpanModifier implements IParticleModifier {
	private final float mFromTime;
	private final float mToTime;

	public BaseSpanModifier(float pFromTime, float pToTime) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}

	/** pPercentage is 0 at pFromTime and 1 at pToTime. */
	protected abstract void onSetValues(Particle pParticle, float pPercentage);

	@Override
	public void onInitializeParticle(Particle pParticle) {
		if (this.mFromTime == 0) {
			this.onSetValues(pParticle, 0);
		}
	}

	@Override
	public void onUpdateParticle(Particle pParticle) {
		float lifeTime = pParticle.getLifeTime();
		if (lifeTime >= this.mFromTime && lifeTime - pParticle.getSecondsElapsed() <= this.mToTime) {
			float percentage = this.mToTime > this.mFromTime ? (lifeTime - this.mFromTime) / (this.mToTime - this.mFromTime) : 1;
			this.onSetValues(pParticle, Math.min(1, percentage));
		}
	}
}
