/*
 * Enemy of type 1 worth 25. Of the stones here, it is the only one whose addictDetails does
 * anything: it gives the sprite a rotation modifier.
 */
package com.renralin.Enemies;

import com.renralin.Enemy;
import com.renralin.MainActivity;

public class Stone2 extends Enemy{

	public Stone2(){
	}
	
	public Stone2(MainActivity iActivity)
	{
		activity = iActivity;
		this.type=1;
		this.animSpeed = 320;
		this.setEnemyCost(25);
		// The weights 2/3 and 1/9 sum to 7/9, not one. Min 80 and max 500 give 53.3+55.6=108.9.
		this.setEnemyVelocity(2*this.getMinVelocity()/3.0f+this.getMaxVelocity()/9.0f);
		this.setEnemyTexture(activity.textureManager.animatedTextures[7]);
	}
	
	@Override
	public void addictDetails() {	
		// getEnemySprite is read here, so the sprite must already exist when addictDetails runs.
		this.addRotationModifier(this.getEnemySprite());
	}

}
