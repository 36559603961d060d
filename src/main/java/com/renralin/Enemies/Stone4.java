/*
 * Enemy of type 3 worth 50. It animates at 320 like Stone2 but moves nearly twice as fast, and it
 * has no caught text or extra details.
 */
package com.renralin.Enemies;

import com.renralin.Enemy;
import com.renralin.MainActivity;

public class Stone4 extends Enemy {

	public Stone4(){
	}
	
	public Stone4(MainActivity iActivity){
		
		activity = iActivity;


		this.type=3;
		this.animSpeed = 320;
		this.setEnemyCost(50);
		// The weights 1/2 and 1/3 sum to 5/6. Min 80 and max 500 give 40+166.7=206.7.
		this.setEnemyVelocity(this.getMinVelocity()/2.0f+this.getMaxVelocity()/3.0f);
		this.setEnemyTexture(activity.textureManager.animatedTextures[9]);
	}
	
	@Override
	public void addictDetails() {	
		
	}
}
