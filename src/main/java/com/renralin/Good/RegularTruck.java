/*
 * A truck listing that costs nothing and is already bought at construction, giving capacity 5.
 * activateGood clears the effect and applies its sprite and stats to the player.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;
import com.renralin.Player;

public class RegularTruck extends Goods{
	
	Player player;
	
	public RegularTruck(){
	
	}
	
	public RegularTruck(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[64]);
		setGoodDetailsText("   Capasity: 5  ",
				            " Вместимость: 5");
		setPriceText("0$");
		setPrice(0);
		setForPlayer(true);
		setBought(true);
		setGoodType("RegularTruck");
	}
	
	@Override
	public void activateGood() {
		setActive();
		player = activity.getPlayer();
		// Cleared so that switching back to this truck drops any effect left by another item.
		player.setEffect("none");
		player.setPlayerSprite(activity.textureManager.animatedTextures[16]);
		player.setCapacity(5);
		player.setVelocity(3.0f);
		player.setUnloadPerClick(5);
		player.setPositionAndLimit();	
	}

	@Override
	public void createMainGoodSprite() {
		
	}
	
}
