/*
 * When switched on, this bonus halves the velocity of every enemy in the running level's
 * enemiesOnLevel; when switched off, it divides by the same factor. Each time, fallDown is called
 * on the enemies that have a sprite, after their velocity changes.
 */
package com.renralin.Bonuses;

import com.renralin.Bonus;
import com.renralin.Enemy;
import com.renralin.MainActivity;
import com.renralin.ParticleEffects.Stars;

public class Slow extends Bonus {
	
	/**
	 * Both methods share this factor, so switching off exactly inverts switching on: 200 × 0.5 =
	 * 100, then 100 / 0.5 = 200.
	 */
	private final float slow = 0.5f;

	public Slow(){}
	
	public Slow(MainActivity iActivity) {
		activity = iActivity;
		bonusTexture = (activity.textureManager.animatedTextures[0]);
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
		for (Enemy en : activity.getLevelManager().getRunningLevel().enemiesOnLevel) 
		{
			en.setEnemyVelocity(en.getEnemyVelocity()*slow);
			// Enemies without a sprite only get the new velocity, and fallDown is skipped for
			// them.
			if (en.getEnemySprite()!=null) {en.fallDown();}
		}
	}

	@Override
	public void bonusOff()
	{
		for (Enemy en : activity.getLevelManager().getRunningLevel().enemiesOnLevel) 
		{
			en.setEnemyVelocity(en.getEnemyVelocity()/slow);
			if (en.getEnemySprite()!=null) {en.fallDown();}
		}
	}

	@Override
	public void bonusListener()
	{
		
	}
}
