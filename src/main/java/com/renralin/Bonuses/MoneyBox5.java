/*
 * A bonus built from texture 3 with duration 12 that raises the player's capacity by 10 while
 * active and restores the saved capacity afterwards.
 */
package com.renralin.Bonuses;

import com.renralin.Bonus;
import com.renralin.MainActivity;
import com.renralin.ParticleEffects.Stars;

public class MoneyBox5 extends Bonus {

	private int oldCapacity;

	public MoneyBox5(){}
	
	public MoneyBox5(MainActivity iActivity) {
		activity = iActivity;		
		bonusTexture = (activity.textureManager.animatedTextures[3]);
		animSpeed= 350;
		y = activity.getCameraHeight();
		velocity= 100;
		duration = 12;			
		setBonusSprite (createBonusSprite(bonusTexture));
		setParticleEffect(new Stars(activity));
	}

	@Override
	public void bonusOn()
	{
		oldCapacity = activity.getPlayer().getCapacity();
		activity.getPlayer().setCapacity(oldCapacity + 10);
		
	}

	@Override
	public void bonusOff()
	{
		// This restores the value saved in bonusOn instead of subtracting 10 (for example 20 → 30
		// → 20), so any capacity change made while active is overwritten too.
		activity.getPlayer().setCapacity(oldCapacity);
	}

	@Override
	public void bonusListener()
	{
		
	}
}
