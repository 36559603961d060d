/*
 * Ice effect: an animated sprite is placed at a random x along the bottom of the camera, and while
 * the player collides with it the player's velocity is multiplied by a factor. The factor is fixed
 * in the constructor from the active truck and addition goods. startEffect then runs a repeating
 * timer that, on each unpaused tick, either applies the boosted speed or restores the speed
 * captured at construction. playEffectSound and the musicFlag field keep the ice sound to once per
 * contact.
 */
package com.renralin.Effects;

import com.renralin.Effect;
import com.renralin.EffectManager;
import com.renralin.MainActivity;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class Ice extends Effect{
	/**
	 * Velocity multiplier that the constructor can lower from 3: it ends at 3 with a plain truck
	 * and no Salt, 2 with a plain truck and Salt or with PunkTruck alone, and 1 otherwise.
	 */
	private int factor = 3;
	/**
	 * Set once the sound has played and cleared when the player leaves the ice, so the next
	 * contact plays it again.
	 */
	private boolean musicFlag = false;
	/**
	 * Both the boosted and the restored speeds come from this value, so each tick overwrites any
	 * later change to the player's velocity.
	 */
	private float oldVelocity;
	public Ice(){

	}
	
	public Ice(MainActivity iActivity){
		activity = iActivity;
		this.setType("ice");
		
		this.createEffectSprite(activity.textureManager.animatedTextures[37]);
		this.setSpriteAnimation(350);
		// x falls in [0, cameraWidth - spriteWidth), so the sprite stays fully on screen, and y
		// puts its bottom edge on the camera's bottom.
		this.setEffectSpritePosition((float)(Math.random()*(activity.getCameraWidth() - this.getEffectSprite().getWidth())),activity.getCameraHeight()-this.getEffectSprite().getHeight());
		
		// valueOf throws IllegalArgumentException if the good type string matches no enum
		// constant.
		EffectManager.truckGoodsType truckType=EffectManager.truckGoodsType.valueOf(activity.getGoodsManager().getActiveTruckGood().getGoodType());
		switch(truckType){
			case PunkTruck:
				factor--;
			break;
			case FlyTruck:
				factor=1;
			break;
			default: 
			break;
		}
		if(activity.getGoodsManager().getActiveAdditionGood()!=null){
			EffectManager.addictionGoodsType addictionType=EffectManager.addictionGoodsType.valueOf(activity.getGoodsManager().getActiveAdditionGood().getGoodType());
			switch(addictionType){
				case Salt:
					// Salt stacks with a plain truck (3 to 2) but forces 1 with PunkTruck or
					// FlyTruck, e.g. PunkTruck gives 2 and Salt then sets 1.
					if( !activity.getGoodsManager().getActiveTruckGood().getGoodType().equals("PunkTruck")
						&& !activity.getGoodsManager().getActiveTruckGood().getGoodType().equals("FlyTruck")
					)
					{ 
						factor--;
					}
					else 
					{
						factor=1;
					}
					break;
				default: 
				break;
			}
		}
		oldVelocity=activity.getPlayer().getVelocity();
	}
	

	@Override
	public void editObjectSprite() {
	}
	@Override
	public void playEffectSound() {
		if(musicFlag==false){
			activity.getSoundGameManager().playGameSound("iceSound");
		}
		musicFlag=true;
	}

	@Override
	public void startEffect() {	
		this.addTarget();
		this.unregisterTimer();
		effectTimer = new TimerHandler(interval, true, new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler timeHandler) {
				// While paused the velocity is left as it was; the stop check below still runs.
				if(!MainActivity.paused){
					if(getCollision().onEffect){
						playEffectSound();
						activity.getPlayer().setVelocity(factor*oldVelocity);
						editObjectSprite();
					}	
					else{
						musicFlag=false;
						activity.getPlayer().setVelocity(oldVelocity);
					}
				}	
				if(MainActivity.stop)
					stopEffect();
			}
		});
		this.registerTimer();
	}	
}
