/*
 * A pickup built from texture 45 with the Stars particle effect, starting at the camera height
 * with velocity 100. bonusOn and bonusOff switch the player's bonus factor up and then back to the
 * neutral value 1.
 */
package com.renralin.Bonuses;

import com.renralin.Bonus;
import com.renralin.MainActivity;
import com.renralin.ParticleEffects.Stars;

/**
 * Multiplier bonus lasting 2, which sets the bonus factor to 3.
 */
public class JudgeX5 extends Bonus{
	private int oldCapacity;
	
	public JudgeX5(){}
	
	public JudgeX5(MainActivity iActivity) {
		activity = iActivity;
		bonusTexture = (activity.textureManager.animatedTextures[45]);
		animSpeed= 350;
		y = activity.getCameraHeight();
		velocity= 100;
		duration = 2;			
		setBonusSprite (createBonusSprite(bonusTexture));
		setParticleEffect(new Stars(activity));
	}

	@Override
	public void bonusOn()
	{		
		activity.getPlayer().setBonusFactor(3);
	}

	@Override
	public void bonusOff()
	{
		// This resets to 1, not to the factor in place before bonusOn, so any overlapping
		// multiplier bonus is cancelled as well.
		activity.getPlayer().setBonusFactor(1);
	}

	@Override
	public void bonusListener()
	{
		
	}
}
