/*
 * Configures a sparse particle effect of at most 10 particles from one texture, spawned in a 340
 * by 60 rectangle centred at (184, 44). Particles start invisible with random rotation and up to
 * 200 px/s speed per axis. They fade in over the first second, grow by a fifth over five seconds,
 * and live 3 to 6 seconds. Unlike its siblings it has no colour modifiers, so particles keep the
 * texture's own colours.
 */
package com.renralin.ParticleEffects;

import com.renralin.MainActivity;
import com.renralin.ParticleEffect;

import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;

public class Leaf extends ParticleEffect {

	public Leaf(){
		
	}
	public Leaf(MainActivity iActivity){
		activity = iActivity;
		setParticleTexture(activity.textureManager.textures[133]);
		setParticlesMaximum(10);
	}

	protected void initInitializer(){
	addInitializer(new ColorInitializer(1, 1, 1));
	addInitializer(new AlphaInitializer(0));
	addInitializer(new VelocityInitializer(-200, 200, -200, 200));
	addInitializer(new RotationInitializer(0.0f, 360.0f));
	
}

protected void initModifier(){
	addModifier(new ScaleModifier(1.0f, 1.2f, 0, 5));
	addModifier(new AlphaModifier(0.0f, 1.0f, 0, 1));
	// A particle given less than 5 s of life never enters the 5–6 s fade-out window and vanishes
	// while opaque.
	addModifier(new ExpireModifier(3, 6));
	addModifier(new AlphaModifier(1.0f, 0.0f, 5, 6));
}

protected void initParticleEmtitter(){
	particleEmtitter = new RectangleParticleEmitter(184, 44, 340, 60);
}
}
