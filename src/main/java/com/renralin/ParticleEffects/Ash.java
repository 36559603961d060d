/*
 * Configures a particle effect of up to 300 particles from one texture, spawned across a 340 by 60
 * rectangle centred at (184, 44). Each particle starts white, invisible and randomly rotated,
 * moves at up to 200 px/s on each axis, and lives a random 3 to 6 seconds. Modifiers fade it in,
 * tint it, grow it and fade it out over that life.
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

public class Ash extends ParticleEffect {

	public Ash(){
		
	}
	public Ash(MainActivity iActivity){
		activity = iActivity;
		setParticleTexture(activity.textureManager.textures[88]);
		setParticlesMaximum(300);
	}

	@Override
	protected void initInitializer(){
		addInitializer(new ColorInitializer(1, 1, 1));
		addInitializer(new AlphaInitializer(0));
		addInitializer(new VelocityInitializer(-200, 200, -200, 200));
		addInitializer(new RotationInitializer(0.0f, 360.0f));	
	}
	
	@Override
	protected void initModifier(){
		addModifier(new ScaleModifier(1.0f, 1.2f, 0, 5));
		// Arguments pair from/to per channel: over 0–3 s red goes 1→0.98, green 1→0.96 and blue
		// 1→0.82.
		addModifier(new ColorModifier(1, 0.98f, 1, 0.96f, 1, 0.82f, 0, 3));
		addModifier(new ColorModifier(1, 1, 0.5f, 1, 0, 1, 4, 6));
		addModifier(new AlphaModifier(0.0f, 1.0f, 0, 1));
		// Modifiers act only inside their windows. A particle expiring at 3.5 s never reaches the
		// 4–6 s tint or the 5–6 s fade, so it disappears at full opacity.
		addModifier(new ExpireModifier(3, 6));
		addModifier(new AlphaModifier(1.0f, 0.0f, 5, 6));
	}
	
	@Override
	protected void initParticleEmtitter(){
		particleEmtitter = new RectangleParticleEmitter(184, 44, 340, 60);
	}

}
