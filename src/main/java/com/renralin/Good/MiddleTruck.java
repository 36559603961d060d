/*
 * A 5500-priced truck listing giving capacity 10. The constructor sets bilingual details and the
 * price, and activateGood resets the effect and applies the truck's stats to the player.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;
import com.renralin.Player;

public class MiddleTruck extends Goods{

	Player player;
	
	public MiddleTruck(){
	
	}
	
	public MiddleTruck(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[65]);
		setGoodDetailsText("  Capacity: 10  ",
				           "Вместимость: 10");
		setPriceText("5500$");
		setPrice(5500);
		setForPlayer(true);
		setBought(false);
		setGoodType("MiddleTruck");
	}
	
	@Override
	public void activateGood() {
		setActive();
		player = activity.getPlayer();
		// Cleared first so an effect from a previously active truck does not carry over onto this
		// one.
		player.setEffect("none");
		player.setPlayerSprite(activity.textureManager.animatedTextures[17]);
		player.setCapacity(10);
		player.setVelocity(3.0f);
		player.setUnloadPerClick(5);
		player.setPositionAndLimit();
	}
	@Override
	public void createMainGoodSprite() {
		
	}
}
