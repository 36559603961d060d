/*
 * A truck listing priced at 18000 that gives capacity 20. The constructor fills the bilingual shop
 * data, and activateGood reconfigures the shared player.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;
import com.renralin.Player;

public class GoldTruck extends Goods {
	
	Player player;
	public GoldTruck(){
	
	}
	
	public GoldTruck(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[69]);
		setGoodDetailsText("   Capacity: 20\n   Against Fire",
                           "Вместимость: 20\n  Против Огня ");
		setPriceText("18000$");
		setPrice(18000);
		setForPlayer(true);
		setBought(false);
		setGoodType("GoldTruck");
	}
	
	@Override
	public void activateGood() {
		setActive();
		player = activity.getPlayer();
		// Velocity 3.0 and unload 5 per click match every truck here; only sprite and capacity
		// differ, and the effect is left unchanged.
		player.setPlayerSprite(activity.textureManager.animatedTextures[21]);
		player.setCapacity(20);
		player.setVelocity(3.0f);
		player.setUnloadPerClick(5);
		player.setPositionAndLimit();
	}

	@Override
	public void createMainGoodSprite() {
		
	}

}
