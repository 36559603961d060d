package com.renralin.Enemies;

import com.renralin.Enemy;
import com.renralin.MainActivity;

public class Stone8 extends Enemy {
	
	public Stone8(){

	}
	
	public Stone8(MainActivity iActivity){
		
		activity = iActivity;
		this.type=7;
		this.animSpeed = 300;
		this.setEnemyCost(100);
		
		if(activity.getProfile().isRussian())
			this.setTextOnCaught("Хорошо!");
		else 
			this.setTextOnCaught("Good work");
		
		// The weights 1/2 and 1/6 sum to 2/3. Min 80 and max 500 give 40+83.3=123.3, slower than
		// Stone6 at equal cost.
		this.setEnemyVelocity(this.getMinVelocity()/2.0f+this.getMaxVelocity()/6.0f);
		this.setEnemyTexture(activity.textureManager.animatedTextures[13]);
	}
	
	@Override
	public void addictDetails() {
	}
}
