/*
 * A 9000-priced truck listing with capacity 10. The constructor fills the three-line bilingual
 * details, and activateGood applies the sprite and stats to the shared player.
 */
package com.renralin.Good;

import com.renralin.Goods;
import com.renralin.MainActivity;
import com.renralin.Player;

public class PunkTruck extends Goods{
	
	Player player;
	
	public PunkTruck(){
	
	}
	
	public PunkTruck(MainActivity iActivity){
		activity = iActivity;
		setSprite(activity.textureManager.textures[68]);
		setGoodDetailsText("  Capacity: 10\n Against ground\n     obstacles  ",
				           "Вместимость: 10\nПротив наземных\n  препятствий ");
		setPriceText("9000$");
		setPrice(9000);
		setForPlayer(true);
		setBought(false);
		setGoodType("PunkTruck");
	}
	
	@Override
	public void activateGood() {
		setActive();
		player = activity.getPlayer();
		// The player's effect is not reset here, unlike MiddleTruck with the same capacity of 10.
		player.setPlayerSprite(activity.textureManager.animatedTextures[20]);
		player.setCapacity(10);
		player.setVelocity(3.0f);
		player.setUnloadPerClick(5);
		player.setPositionAndLimit();
		
	}

	@Override
	public void createMainGoodSprite() {
		
	}

}
