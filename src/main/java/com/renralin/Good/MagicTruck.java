/*
 * A 3000-priced truck listing that sets capacity 5. The constructor fills the shop data, and
 * activateGood applies the sprite and stats to the player obtained from the activity.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;
import com.renralin.Player;

public class MagicTruck extends Goods {
	
	Player player;

	public MagicTruck(){
		
	}
	
	public MagicTruck(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[67]);
		setGoodDetailsText("   Capacity: 5  \n   Against Fog  ", 
				           "Вместимость: 5\n Против Тумана");
		setPriceText("3000$");
		setPrice(3000);
		setForPlayer(true);
		setBought(false);
		setGoodType("MagicTruck");
	}
	
	@Override
	public void activateGood() {
		setActive();
		player = activity.getPlayer();
		// No setEffect call here, so an effect applied earlier stays while the sprite and stats
		// change.
		player.setPlayerSprite(activity.textureManager.animatedTextures[19]);
		player.setCapacity(5);
		player.setVelocity(3.0f);
		player.setUnloadPerClick(5);
		player.setPositionAndLimit();
	}

	@Override
	public void createMainGoodSprite() {
		
	}

}
