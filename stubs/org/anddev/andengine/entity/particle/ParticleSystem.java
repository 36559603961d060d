// Stand-in for AndEngine's ParticleSystem, written for this project: particles are spawned at the
// emitter's rate up to the maximum, initialized, moved and modified every tick, but not drawn.
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ParticleSystem extends Entity {
	private final BaseParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final List<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final List<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private final List<Particle> mParticles = new ArrayList<Particle>();
	private final float[] mSpawnPosition = new float[2];
	private float mParticlesDueToSpawn;

	public ParticleSystem(BaseParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, TextureRegion pTextureRegion) {
		super(0, 0);
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	public void addParticleInitializer(IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		for (int i = this.mParticles.size() - 1; i >= 0; i--) {
			Particle particle = this.mParticles.get(i);
			particle.onUpdate(pSecondsElapsed);
			for (IParticleModifier modifier : this.mParticleModifiers) {
				modifier.onUpdateParticle(particle);
			}
			if (particle.isDead()) {
				this.mParticles.remove(i);
			}
		}

		float rate = this.mRateMinimum + (float) Math.random() * (this.mRateMaximum - this.mRateMinimum);
		this.mParticlesDueToSpawn += rate * pSecondsElapsed;
		// A spawn that finds the maximum reached is used up and lost here, unlike AndEngine's
		// ParticleSystem, which spawns only as many as there is room for and keeps the rest due
		// for later ticks.
		while (this.mParticlesDueToSpawn >= 1) {
			this.mParticlesDueToSpawn--;
			if (this.mParticles.size() < this.mParticlesMaximum) {
				this.spawnParticle();
			}
		}
	}

	private void spawnParticle() {
		this.mParticleEmitter.getPositionOffset(this.mSpawnPosition);
		Particle particle = new Particle(this.mSpawnPosition[0], this.mSpawnPosition[1]);
		for (IParticleInitializer initializer : this.mParticleInitializers) {
			initializer.onInitializeParticle(particle);
		}
		for (IParticleModifier modifier : this.mParticleModifiers) {
			modifier.onInitializeParticle(particle);
		}
		this.mParticles.add(particle);
	}
}
