/*
 * A non-player item priced at 7000. Activation marks it active and adds a fast-looping animated
 * sprite to the main scene.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Heater extends Goods{
	
	public Heater(){
	
	}
	
	public Heater(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[74]);
		setGoodDetailsText(" Against all cold",
				           "  Против всего\n    холодного");
		setPriceText("7000$");
		setPrice(7000);
		setForPlayer(false);
		setBought(false);
		setGoodType("Heater");
	}
	@Override
	public void activateGood() {
		setActive();
		sprite = new AnimatedSprite(0,0,activity.textureManager.animatedTextures[43]);
		// At a 200 frame duration this cycles about five times faster than the 1050 used by Lamp
		// and Extinguisher.
		sprite.animate(200);
		setAdictPosition(24f, 490f, 24f, 490f, 960, 404);
		activity.addSpriteToScene(sprite,activity.getMainScene());
		
	
		
	}
	@Override
	public void createMainGoodSprite() {
		
	}
}
