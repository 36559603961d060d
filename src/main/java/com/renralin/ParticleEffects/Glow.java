/*
 * Sets up a particle effect with the same rules as the ash effect but a different texture. It
 * allows up to 300 particles in a 340 by 60 rectangle centred at (184, 44), each with random spin
 * and up to 200 px/s speed per axis. Particles last 3 to 6 seconds while fading in, scaling up,
 * shifting colour and fading out.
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
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;

public class Glow extends ParticleEffect {

	public Glow(){
		
	}
	public Glow(MainActivity iActivity){
		activity = iActivity;
		setParticleTexture(activity.textureManager.textures[89]);
		setParticlesMaximum(300);
	}
	@Override
	protected void initInitializer() {
		addInitializer(new ColorInitializer(1, 1, 1));
		addInitializer(new AlphaInitializer(0));
		addInitializer(new VelocityInitializer(-200, 200, -200, 200));
		addInitializer(new RotationInitializer(0.0f, 360.0f));	
	}
	
	@Override
	protected void initModifier(){
		addModifier(new ScaleModifier(1.0f, 1.2f, 0, 5));
		// Over 0–3 s the colour drifts from white to red 0.98, green 0.96, blue 0.82; each
		// channel's from and to values come in pairs.
		addModifier(new ColorModifier(1, 0.98f, 1, 0.96f, 1, 0.82f, 0, 3));
		addModifier(new ColorModifier(1, 1, 0.5f, 1, 0, 1, 4, 6));
		addModifier(new AlphaModifier(0.0f, 1.0f, 0, 1));
		// Lifetime is random between 3 and 6 s. Only particles living past 4 s get the second
		// tint, and only those past 5 s fade out.
		addModifier(new ExpireModifier(3, 6));
		addModifier(new AlphaModifier(1.0f, 0.0f, 5, 6));
	}
	
	@Override
	protected void initParticleEmtitter(){
		particleEmtitter = new RectangleParticleEmitter(184, 44, 340, 60);
	}

}
