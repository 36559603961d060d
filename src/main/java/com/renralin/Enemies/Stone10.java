package com.renralin.Enemies;

import com.renralin.Enemy;
import com.renralin.MainActivity;

public class Stone10 extends Enemy{	
	
	public Stone10(){
	}
	
	public Stone10(MainActivity iActivity)
	{
		activity = iActivity;
		this.type=9;
		this.animSpeed = 350;
		this.setEnemyCost(500);
		if(activity.getProfile().isRussian())
			this.setTextOnCaught("Превосходно!");
		else 
			this.setTextOnCaught("Awesome");	
		// The weights 1/6 and 5/6 sum to one, so velocity lies between min and max. Min 80 and max
		// 500 give 430.
		this.setEnemyVelocity(this.getMinVelocity()/6.0f+this.getMaxVelocity()*5/6.0f);
		this.setEnemyTexture(activity.textureManager.animatedTextures[15]);
	}
	
	@Override
	public void addictDetails() {
	}
}
