/*
 * Enemy of type 0 that scores nothing, moves at the base class's minimum velocity and adds no
 * extra details.
 */
package com.renralin.Enemies;

import com.renralin.Enemy;
import com.renralin.MainActivity;

public class Stone1 extends Enemy {
	
	public Stone1(){
	}
	
	public Stone1(MainActivity iActivity)
	{
		activity = iActivity;
		this.type=0;
		this.animSpeed = 100;
		this.setEnemyCost(0);
		this.setEnemyVelocity(this.getMinVelocity());
		this.setEnemyTexture(activity.textureManager.animatedTextures[6]);
	}
	
	@Override
	public void addictDetails() {
	}
}
