/*
 * A non-player item priced at 3500. activateGood marks it active, picks a language-dependent
 * animated texture and adds that sprite to the main scene.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Sand extends Goods{

	
	public Sand(){
	
	}
	
	public Sand(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[72]);
		setGoodDetailsText("  Against Puddle",
				           "   Против Луж");
		setPriceText("3500$");
		setPrice(3500);
		setForPlayer(false);
		setBought(false);
		setGoodType("Sand");
	}
	@Override
	public void activateGood()
	{
		setActive();
		// Russian profiles use texture 53 and others 41. Placement matches Salt exactly, so both
		// sprites land at the same spot if both are active.
		if(activity.getProfile().isRussian()){
			sprite = new AnimatedSprite(0,0,activity.textureManager.animatedTextures[53]);
		}
		else  sprite = new AnimatedSprite(0,0,activity.textureManager.animatedTextures[41]);
		sprite.animate(1550);
		setAdictPosition(50f, 526f, 524, 558f, 968, 460);
		activity.addSpriteToScene(sprite,activity.getMainScene());
		
	}
	
	@Override
	public void createMainGoodSprite() {
		
	}
	
	

}
