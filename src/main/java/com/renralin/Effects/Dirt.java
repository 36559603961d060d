/*
 * Dirt lies along the bottom edge at a random x. Once started, it slows the player while the
 * collision reports contact and restores the earlier speed otherwise. startEffect takes a snapshot
 * of the player's velocity and picks the slowed speed from the active truck and addition goods.
 * Each timer tick then applies one speed or the other. musicFlag makes the sound play once per
 * contact and resets when contact ends.
 */
package com.renralin.Effects;

import com.renralin.Effect;
import com.renralin.EffectManager;
import com.renralin.MainActivity;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class Dirt extends Effect {

	public Dirt (){}
	
	private float newVelocity = 0.5f;
	private float oldVelocity;
	private boolean musicFlag = false;
	
	public Dirt(MainActivity iActivity) {
		
		activity = iActivity;
		
		setType("dirt");
		
		createEffectSprite(activity.textureManager.animatedTextures[35]);
		setSpriteAnimation(550);
		
		setEffectSpritePosition((float)(Math.random()*(activity.getCameraWidth() - getEffectSprite().getWidth())),
								activity.getCameraHeight() - getEffectSprite().getHeight());
	}
	
	@Override
	public void startEffect() {
		
		addTarget();
		
		// The snapshot is taken when the effect starts, so it is the speed restored on each tick
		// without contact.
		oldVelocity = activity.getPlayer().getVelocity();
		EffectManager.truckGoodsType truckType = EffectManager.truckGoodsType.valueOf(activity.getGoodsManager().getActiveTruckGood().getGoodType());
		// For example, an old velocity of 5 gives 2 with PunkTruck, 5 (no slowdown) with FlyTruck,
		// and the default 0.5 with any other truck.
		switch(truckType){
			case PunkTruck:
				newVelocity = oldVelocity/2.5f;
				break;
			case FlyTruck:
				newVelocity = oldVelocity;
				break;
		}
		
		if(activity.getGoodsManager().getActiveAdditionGood() != null){
			EffectManager.addictionGoodsType addictionType = EffectManager.addictionGoodsType.valueOf(activity.getGoodsManager().getActiveAdditionGood().getGoodType());
			switch(addictionType){
				// Sand overrides the truck's choice: it cancels the slowdown for PunkTruck and
				// FlyTruck and divides by 2.5 for every other truck.
				case Sand:
					if(activity.getGoodsManager().getActiveTruckGood().getGoodType().equals("PunkTruck")||
							activity.getGoodsManager().getActiveTruckGood().getGoodType().equals("FlyTruck"))
						newVelocity = oldVelocity;
					else
						newVelocity = oldVelocity/2.5f;
					break;
			}
		}
		
		effectTimer = new TimerHandler( interval, true, new ITimerCallback(){

		    @Override
		    public void onTimePassed(final TimerHandler timeHandler) {
		    	if (!MainActivity.paused){
		    		if(getCollision().onEffect){
			    		playEffectSound();
				    	activity.getPlayer().setVelocity(newVelocity);
				    	editObjectSprite();
			    	}
			    	else{
			    		musicFlag = false;
			    		activity.getPlayer().setVelocity(oldVelocity);
			    	}
		    	}
		    	if(MainActivity.stop) {stopEffect();}
		    }
		});
		
		registerTimer();
	}
	
	@Override
	public void editObjectSprite() {
	}
	
	@Override
	public void playEffectSound(){
		if(!musicFlag)
			activity.getSoundGameManager().playGameSound("dirtSound");
		musicFlag = true;
	}
}
