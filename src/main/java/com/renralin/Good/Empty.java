/*
 * A placeholder listing that is free, already bought and not for the player. Activating it only
 * marks it active and leaves the player and the scene untouched.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;

public class Empty extends Goods{
	
	public Empty(){
	
	}
	
	public Empty(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[173]);
		setGoodDetailsText("      Empty",
				"      Пусто");
		setPriceText("0$");
		setPrice(0);
		setForPlayer(false);
		setBought(true);
		setGoodType("Empty");
	}
	@Override
	public void activateGood() {
		setActive();
	}
	@Override
	public void createMainGoodSprite() {
		
	}
}
