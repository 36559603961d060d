/*
 * Enemy of type 8 worth 200 with a language-dependent caught text. Because its velocity weights
 * sum below one, it stays under the maximum even when min equals max: both 100 give 75.
 */
package com.renralin.Enemies;

import com.renralin.Enemy;
import com.renralin.MainActivity;

public class Stone9 extends Enemy {

	public Stone9(){

	}
	
	public Stone9(MainActivity iActivity){
		
		activity = iActivity;
		this.type=8;
		this.animSpeed = 350;
		this.setEnemyCost(200);
		// Russian profiles get the Russian text, and all others fall back to English.
		if(activity.getProfile().isRussian())
			this.setTextOnCaught("Здорово!");
		else 
			this.setTextOnCaught("Great!");
		

		// The weights 1/4 and 1/2 sum to 3/4. Min 80 and max 500 give 20+250=270.
		this.setEnemyVelocity(this.getMinVelocity()/4.0f+this.getMaxVelocity()/2.0f);
		this.setEnemyTexture(activity.textureManager.animatedTextures[14]);

	}
	
	@Override
	public void addictDetails() {
	}
}
