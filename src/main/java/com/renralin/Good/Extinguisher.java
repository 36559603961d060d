/*
 * A non-player item priced at 8000. The constructor only fills the listing; activateGood builds an
 * animated sprite and adds it to the main scene.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Extinguisher extends Goods{
	public Extinguisher(){
	
	}
	
	public Extinguisher(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[75]);
		setGoodDetailsText("   Against Fire",
	                       "  Против Огня");
		setPriceText("8000$");
		setPrice(8000);
		setForPlayer(false);
		setBought(false);
		setGoodType("Extinguisher");
	}
	@Override
	public void activateGood() {
		setActive();
		// The sprite is created anew on every activation, so the inherited sprite field holds only
		// the latest one; this needs an instance built with the activity constructor.
		sprite = new AnimatedSprite(0,0,activity.textureManager.animatedTextures[44]);
		sprite.animate(1050);
		setAdictPosition(38f, 524f, 60f, 484f, 1058, 490);
		activity.addSpriteToScene(sprite,activity.getMainScene());
	}
	@Override
	public void createMainGoodSprite() {
		
	}
}
