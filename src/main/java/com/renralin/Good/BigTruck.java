/*
 * A buyable listing that turns the player into a capacity-20 truck. The constructor fills the shop
 * data: icon, English and Russian details, a price of 13000, marked for the player and not yet
 * bought. activateGood then reconfigures the player taken from the activity.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;
import com.renralin.Player;

public class BigTruck extends Goods{
	
	Player player;
	
	public BigTruck(){
	
	}
	
	public BigTruck(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[66]);
		setGoodDetailsText("  Capacity: 20  ",
				"Вместимость: 20");
		setPriceText("13000$");
		setPrice(13000);
		setForPlayer(true);
		setBought(false);
		setGoodType("BigTruck");
	}
	@Override
	public void activateGood() {
		setActive();
		player = activity.getPlayer();
		// The effect is cleared before the new sprite and stats are applied, and
		// setPositionAndLimit runs last, after capacity and velocity are already set.
		player.setEffect("none");
		player.setPlayerSprite(activity.textureManager.animatedTextures[18]);
		player.setCapacity(20);
		player.setVelocity(3.0f);
		player.setUnloadPerClick(5);
		player.setPositionAndLimit();	
	}
	@Override
	public void createMainGoodSprite() {
		
	}
}
