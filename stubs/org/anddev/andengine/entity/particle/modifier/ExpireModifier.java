// Stand-in for AndEngine's ExpireModifier, written for this project: a particle dies after a fixed
// or a random (between the bounds) number of seconds.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ExpireModifier implements IParticleModifier {
	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public ExpireModifier(float pLifeTime) {
		this(pLifeTime, pLifeTime);
	}

	public ExpireModifier(float pMinLifeTime, float pMaxLifeTime) {
		this.mMinLifeTime = pMinLifeTime;
		this.mMaxLifeTime = pMaxLifeTime;
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {
		pParticle.setDeathTime(this.mMinLifeTime + (float) Math.random() * (this.mMaxLifeTime - this.mMinLifeTime));
	}

	@Override
	public void onUpdateParticle(Particle pParticle) {
		if (pParticle.getLifeTime() >= pParticle.getDeathTime()) {
			pParticle.setDead(true);
		}
	}
}
