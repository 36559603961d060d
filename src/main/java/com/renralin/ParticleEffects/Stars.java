/*
 * Configures a particle effect of up to 300 particles emitted from one point at (0, 0). Each
 * particle starts blue and randomly rotated, and lives exactly 11.5 seconds. Over that time it
 * grows from half to double size in the first 5 seconds, blinks out and back in, then fades
 * slowly. Its colour shifts from blue to red across its whole life.
 */
package com.renralin.ParticleEffects;

import com.renralin.MainActivity;
import com.renralin.ParticleEffect;

import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;

public class Stars extends ParticleEffect {
	
	public Stars(){
		
	}
	public Stars(MainActivity iActivity){
		activity = iActivity;
		setParticleTexture(activity.textureManager.textures[90]);
		setParticlesMaximum(300);
	}

	@Override
	protected void initInitializer(){
			
				// Horizontal speed is -20 to 20 px/s. The vertical bounds are given as 90 then 60,
				// so the random pick still lands between 60 and 90.
				addInitializer(new VelocityInitializer(-20, 20, 90, 60));
				// Constant acceleration of -5 on x and 15 on y bends the path sideways and speeds
				// the vertical motion over time.
				addInitializer(new AccelerationInitializer(-5, 15));
				addInitializer(new RotationInitializer(0.0f, 360.0f));
				addInitializer(new ColorInitializer(0, 0, 1));
			}
			
			@Override
			protected void initModifier(){
				addModifier(new ScaleModifier(0.5f, 2.0f, 0, 5));
				addModifier(new ExpireModifier(11.5f));
				// Alpha drops to 0 by 3.5 s, returns to 1 by 4.5 s, then the last modifier fades
				// it out until expiry at 11.5 s.
				addModifier(new AlphaModifier(1.0f, 0.0f, 2.5f, 3.5f));
				addModifier(new AlphaModifier(0.0f, 1.0f, 3.5f, 4.5f));
				addModifier(new ColorModifier(0, 1, 0, 0, 1, 0, 0, 11.5f));
				addModifier(new AlphaModifier(1.0f, 0, 4.5f, 11.5f));
			}
			
			@Override
			protected void initParticleEmtitter(){
				particleEmtitter = new PointParticleEmitter(0, 0);
			}
	
	

}
