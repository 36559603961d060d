package com.renralin.Enemies;

import com.renralin.Enemy;
import com.renralin.MainActivity;

public class Stone5 extends Enemy {

	public Stone5(){

	}
	
	public Stone5(MainActivity iActivity){
		
		activity = iActivity;
		this.type=4;
		this.animSpeed = 300;
		this.setEnemyCost(70);
		// Two thirds of the maximum, independent of the minimum. Max 500 gives 333.3.
		this.setEnemyVelocity(2*this.getMaxVelocity()/3.0f);

		this.setEnemyTexture(activity.textureManager.animatedTextures[10]);
	}
	
	@Override
	public void addictDetails() {
	}

}
