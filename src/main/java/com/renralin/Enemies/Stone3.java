package com.renralin.Enemies;

import com.renralin.Enemy;
import com.renralin.MainActivity;

public class Stone3 extends Enemy {
	
	public Stone3(){

	}
	
	public Stone3(MainActivity iActivity){
		
		activity = iActivity;

		this.type=2;
		this.animSpeed = 400;
		this.setEnemyCost(35);
		// Velocity is a third of the maximum and ignores the minimum. Max 500 gives 166.7.
		this.setEnemyVelocity(this.getMaxVelocity()/3.0f);
		this.setEnemyTexture(activity.textureManager.animatedTextures[8]);

	}		
	
	@Override
	public void addictDetails() {
	}

}
