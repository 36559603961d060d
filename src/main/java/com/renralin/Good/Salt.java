/*
 * A non-player item priced at 4500. Activation adds an animated sprite to the main scene, choosing
 * its texture by the profile's language.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Salt extends Goods {
	
	public Salt(){
	
	}
	
	public Salt(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[73]);
		setGoodDetailsText("   Against Ice",
				           "  Против Льда");
		setPriceText("4500$");
		setPrice(4500);
		setForPlayer(false);
		setBought(false);
		setGoodType("Salt");
	}
	@Override		
	public void activateGood() {
		setActive();

		// Russian profiles get texture 52 and others 54. Both branches then share the 1550
		// animation and the same position arguments as Sand.
		if(activity.getProfile().isRussian()){
			sprite = new AnimatedSprite(0,0,activity.textureManager.animatedTextures[52]);
		}else sprite = new AnimatedSprite(0,0,activity.textureManager.animatedTextures[54]);
		
		sprite.animate(1550);
		setAdictPosition(50f, 526f, 524, 558f, 968, 460);
		activity.addSpriteToScene(sprite,activity.getMainScene());
		
		
	}
	@Override
	public void createMainGoodSprite() {
		
	}
}
