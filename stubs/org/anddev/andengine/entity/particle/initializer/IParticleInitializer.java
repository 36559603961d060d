// Stand-in for AndEngine's IParticleInitializer, written for this project.
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public interface IParticleInitializer {
	public void onInitializeParticle(Particle pParticle);
}
