/*
 * A bonus with duration 7 that triples the player's velocity while active and restores the saved
 * velocity when it ends.
 */
package com.renralin.Bonuses;

import com.renralin.Bonus;
import com.renralin.MainActivity;
import com.renralin.ParticleEffects.Stars;

public class Speed extends Bonus {
	private float oldSpeed;

	public Speed(){}
	
	public Speed(MainActivity iActivity) {
		activity = iActivity;
		bonusTexture = (activity.textureManager.animatedTextures[1]);
		animSpeed= 350;
		y = activity.getCameraHeight();
		velocity= 100;
		duration = 7;
		setBonusSprite (createBonusSprite(bonusTexture));
		setParticleEffect(new Stars(activity));

	}

	@Override
	public void bonusOn()
	{
		oldSpeed= activity.getPlayer().getVelocity();
		activity.getPlayer().setVelocity(oldSpeed*3);
	}

	@Override
	public void bonusOff()
	{
		// This restores the saved value instead of dividing by 3 (for example 150 → 450 → 150), so
		// oldSpeed must first have been set by bonusOn.
		activity.getPlayer().setVelocity(oldSpeed);
	}

	@Override
	public void bonusListener()
	{
		
	}
}
