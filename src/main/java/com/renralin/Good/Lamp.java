/*
 * The cheapest non-player item at 1000. Its constructor sets the listing, and activateGood adds an
 * animated scene sprite positioned through setAdictPosition.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Lamp extends Goods{
	
	public Lamp(){
	
	}
	
	public Lamp(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[71]);
		setGoodDetailsText("  Against Fog",
				           " Против Тумана");
		setPriceText("1000$");
		setPrice(1000);
		setForPlayer(false);
		setBought(false);
		setGoodType("Lamp");
	}
	@Override
	public void activateGood() {
		setActive();
		// A fresh sprite is built on each activation, so activity must already be set by the
		// one-argument constructor.
		sprite = new AnimatedSprite(0,0,activity.textureManager.animatedTextures[42]);
		sprite.animate(1050);
		setAdictPosition(640f, 204f, 288, 280f, 662f, 168f);
		activity.addSpriteToScene(sprite,activity.getMainScene());
	
		
	}
	@Override
	public void createMainGoodSprite() {
		
	}
}
