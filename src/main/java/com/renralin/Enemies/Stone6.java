/*
 * Enemy of type 5 worth 100. Its velocity is a weighted mean of min and max, so it stays between
 * them for any pair, and it sets no caught text.
 */
package com.renralin.Enemies;

import com.renralin.Enemy;
import com.renralin.MainActivity;

public class Stone6 extends Enemy {
	
	public Stone6(){

	}
	
	public Stone6(MainActivity iActivity){
		
		activity = iActivity;
		this.type=5;
		this.animSpeed = 300;
		this.setEnemyCost(100);
		// The weights 2/3 and 1/3 sum to one. Min 80 and max 500 give 333.3+26.7=360.
		this.setEnemyVelocity(2*this.getMaxVelocity()/3.0f+this.getMinVelocity()/3.0f);
		this.setEnemyTexture(activity.textureManager.animatedTextures[11]);
	}
	
	@Override
	public void addictDetails() {
	}

}
