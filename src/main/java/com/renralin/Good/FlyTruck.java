/*
 * The top listing at 50000, giving the player capacity 30. The constructor sets the shop data, and
 * activateGood swaps the player's sprite, capacity, speed and unload rate.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;
import com.renralin.Player;

public class FlyTruck extends Goods{

		Player player;
	
	public FlyTruck(){
	
	}
	
	public FlyTruck(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[70]);
		setGoodDetailsText("   Capacity: 30\n    All-powerful",
	                       "Вместимость: 30\n   Всемогущая  ");
		setPriceText("50000$");
		setPrice(50000);
		setForPlayer(true);
		setBought(false);
		setGoodType("FlyTruck");
	}
	
	@Override
	public void activateGood() {
		setActive();
		player = activity.getPlayer();
		// Unlike BigTruck, MiddleTruck and RegularTruck, no setEffect("none") call comes first, so
		// whatever effect the player has stays in place.
		player.setPlayerSprite(activity.textureManager.animatedTextures[22]);
		player.setCapacity(30);
		player.setVelocity(3.0f);
		player.setUnloadPerClick(5);
		player.setPositionAndLimit();
	 }

	@Override
	public void createMainGoodSprite() {
		
	}

}
