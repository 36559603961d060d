/*
 * Enemy of type 6 worth 300 that moves at the full maximum velocity and shows praise text in the
 * profile's language when caught.
 */
package com.renralin.Enemies;

import com.renralin.Enemy;
import com.renralin.MainActivity;

public class Stone7 extends Enemy {
	
	public Stone7(){

	}
	
	public Stone7(MainActivity iActivity){
		
		activity = iActivity;
		this.type=6;
		this.animSpeed = 450;
		this.setEnemyCost(300);
		// Only Russian and English texts exist, so every non-Russian profile gets English.
		if(activity.getProfile().isRussian())
			this.setTextOnCaught("Потрясающе!");
		else 
			this.setTextOnCaught("Excellent!");
		
		this.setEnemyVelocity(this.getMaxVelocity());
		this.setEnemyTexture(activity.textureManager.animatedTextures[12]);
	}
	
	@Override
	public void addictDetails() {
	}
}
