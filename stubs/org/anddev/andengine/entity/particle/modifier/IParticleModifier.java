// Stand-in for AndEngine's IParticleModifier, written for this project: also initializes a new
// particle, then changes it on every tick of its life.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier extends IParticleInitializer {
	public void onUpdateParticle(Particle pParticle);
}
