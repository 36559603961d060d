/*
 * Abstract base for a particle effect that subclasses configure through three hooks.
 * createParticle first calls initParticleEmtitter, which must assign particleEmtitter. It then
 * centres that emitter and builds the ParticleSystem from the emitter, texture and maximum set
 * earlier. Only after that does it call initInitializer and initModifier, which attach behaviour
 * through addInitializer and addModifier. The texture and maximum must be set before
 * createParticle, and activity before the effect is added to or removed from a scene.
 */
package com.renralin;

import android.opengl.GLES11;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class ParticleEffect
{
	public MainActivity activity;
	
	private TextureRegion texture;
	private int particlesMaximum;
	protected BaseParticleEmitter particleEmtitter;
	private ParticleSystem particleSystem;
	
	public void createParticle(float X, float Y){
				
		initParticleEmtitter();
		
		particleEmtitter.setCenter(X, Y);
		particleSystem = 
			new ParticleSystem(particleEmtitter, 8.0f, 12.0f, particlesMaximum, texture);
		// Additive blending: each particle's colour, weighted by its alpha, is added to what is
		// behind it, so overlapping particles brighten.
		particleSystem.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE);
		
		initInitializer();
		initModifier();
		
	}
	
	public void moveParticle(float X, float Y){
	
		// The null check makes moving a no-op before createParticle has created the emitter.
		if(particleEmtitter != null)
			particleEmtitter.setCenter(X, Y);
		
	}
	
	public void addEffectToScene(Scene scene){
		activity.addSpriteToScene(particleSystem, scene);
	}
	
	public void deleteEffectFromScene(){
		// Removal always targets the main scene, whatever scene was passed to addEffectToScene.
		activity.deleteSpriteFromScene(particleSystem, activity.getMainScene());
	}
	
	
	protected abstract void initParticleEmtitter();
	protected abstract void initInitializer();
	protected abstract void initModifier();
	
	public BaseParticleEmitter getPointParticleEmitter(){
		return particleEmtitter;
	}
	
	public ParticleSystem getParticleSystem(){
		return particleSystem;
	}
	
	public void setParticleTexture(TextureRegion texture){
		this.texture = texture;
	}
	
	public TextureRegion getParticleTexture(){
		return texture;
	}
	
	public void setParticlesMaximum(int x){
		particlesMaximum = x;
	}
	
	public int getParticlesMaximum(){
		return particlesMaximum;
	}
	
	/**
	 * Valid only once createParticle has built particleSystem, which is why the init hooks run
	 * after its construction.
	 */
	protected void addInitializer(IParticleInitializer initializer){
		particleSystem.addParticleInitializer(initializer);
	}
	
	protected void addModifier(IParticleModifier modifier){
		particleSystem.addParticleModifier(modifier);
	}
	
}
