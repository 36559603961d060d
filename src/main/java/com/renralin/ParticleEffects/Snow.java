/*
 * Builds a particle effect of up to 300 particles from one texture, scattered over a 340 by 60
 * rectangle centred at (184, 44). Each particle starts transparent and white with random spin and
 * random speed up to 200 px/s per axis. It lives 3 to 6 seconds, fading in, scaling to 1.2,
 * tinting and fading out.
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

public class Snow extends ParticleEffect {

	public Snow(){
		
	}
	public Snow(MainActivity iActivity){
		activity = iActivity;
		setParticleTexture(activity.textureManager.textures[87]);
		setParticlesMaximum(300);
	}
	protected void initInitializer(){
	addInitializer(new ColorInitializer(1, 1, 1));
	addInitializer(new AlphaInitializer(0));
	addInitializer(new VelocityInitializer(-200, 200, -200, 200));
	addInitializer(new RotationInitializer(0.0f, 360.0f));	
}

protected void initModifier(){
	addModifier(new ScaleModifier(1.0f, 1.2f, 0, 5));
	// Red, green and blue each take a from/to pair: 1→0.98, 1→0.96 and 1→0.82 across the first 3
	// s.
	addModifier(new ColorModifier(1, 0.98f, 1, 0.96f, 1, 0.82f, 0, 3));
	addModifier(new ColorModifier(1, 1, 0.5f, 1, 0, 1, 4, 6));
	addModifier(new AlphaModifier(0.0f, 1.0f, 0, 1));
	// With a random 3–6 s lifespan, a particle dying at 4.5 s shows part of the 4–6 s tint but
	// none of the 5–6 s fade-out.
	addModifier(new ExpireModifier(3, 6));
	addModifier(new AlphaModifier(1.0f, 0.0f, 5, 6));
}

protected void initParticleEmtitter(){
	particleEmtitter = new RectangleParticleEmitter(184, 44, 340, 60);
}
}
