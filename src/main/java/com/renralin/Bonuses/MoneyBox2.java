/*
 * A bonus built from texture 2 with duration 12 that raises the player's capacity by 5 while
 * active and restores the saved capacity afterwards.
 */
package com.renralin.Bonuses;

import com.renralin.Bonus;
import com.renralin.MainActivity;
import com.renralin.ParticleEffects.Stars;

public class MoneyBox2 extends Bonus{

	private int oldCapacity;

	public MoneyBox2(){}
	
	public MoneyBox2(MainActivity iActivity) {
		activity = iActivity;		
		bonusTexture = (activity.textureManager.animatedTextures[2]);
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
		activity.getPlayer().setCapacity(oldCapacity + 5);
		
	}

	@Override
	public void bonusOff()
	{
		// This restores the value saved in bonusOn instead of subtracting 5 (for example 20 → 25 →
		// 20), so any capacity change made while active is overwritten too.
		activity.getPlayer().setCapacity(oldCapacity);
	}

	@Override
	public void bonusListener()
	{
		
	}
}
