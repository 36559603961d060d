/*
 * Cold places a draggable freezing patch at a random on-screen spot. Once started, each timer tick
 * checks every enemy on the running level: an enemy touching the patch is frozen by having its
 * sprite stop updating, and one that stays frozen longer than factor seconds is finished. The
 * constructor fixes factor from the active truck and addition goods, so those goods must be set
 * before the effect is built. The shared tick counter time and each enemy's stamped effect time
 * together measure how long a contact has lasted.
 */
package com.renralin.Effects;

import com.renralin.Effect;
import com.renralin.EffectManager;
import com.renralin.Enemy;
import com.renralin.MainActivity;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Cold extends Effect {
	
	/**
	 * Seconds of unbroken contact before a frozen enemy is finished: 3 by default, 6 with
	 * MagicTruck, 6 with Heater alone, and 30 with MagicTruck plus Heater (3*2*5).
	 */
	private float factor = 3f;
	float time = 0;
	
	public Cold() {}
	
	public Cold(MainActivity iActivity) {
		activity = iActivity;
		setType("cold");
		
		createEffectSprite(activity.textureManager.animatedTextures[40]);

		// Draggable sprite: follows the touch point
		setEffectSprite(new AnimatedSprite(0, 0, activity.textureManager.animatedTextures[40]){
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	             setPosition(pSceneTouchEvent.getX()-this.getWidth()/2, pSceneTouchEvent.getY()-this.getHeight()/2);
	             
	             return true;
	         }
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}
		});
		
		setSpriteAnimation(100);
		
		// Without this registration onAreaTouched never fires, so the patch could not be dragged.
		activity.getMainScene().registerTouchArea(getEffectSprite());

		EffectManager.truckGoodsType truckType = EffectManager.truckGoodsType.valueOf(activity.getGoodsManager().getActiveTruckGood().getGoodType());
		switch(truckType){
			case MagicTruck:
				factor = factor*2;
				break;
		}
		
		if(activity.getGoodsManager().getActiveAdditionGood() != null){
			EffectManager.addictionGoodsType addictionType = EffectManager.addictionGoodsType.valueOf(activity.getGoodsManager().getActiveAdditionGood().getGoodType());
			switch(addictionType){
				case Heater:
					if(activity.getGoodsManager().getActiveTruckGood().getGoodType().equals("MagicTruck"))
						factor = factor*5;
					else
						factor = factor*2;
					break;
			}
		}
		
		// The x is random in [0, camera width minus sprite width), and y likewise, so the whole
		// sprite starts inside the camera.
		setEffectSpritePosition((float)(Math.random()*(activity.getCameraWidth() - getEffectSprite().getWidth())),
								(float)(Math.random()*(activity.getCameraHeight()- getEffectSprite().getHeight())));
	}
	
	@Override
	public void startEffect() {
		
		addTarget();
		unregisterTimer();
		
		effectTimer = new TimerHandler( interval, true, new ITimerCallback(){

		    @Override
		    public void onTimePassed(final TimerHandler timeHandler) {
		    	// time grows on every tick, paused or not, so a pause counts toward an enemy's
		    	// freeze length once play resumes.
		    	time+=interval;
		    	if (!MainActivity.paused){
		    		for(Enemy en : activity.getLevelManager().getRunningLevel().enemiesOnLevel){
		    			Shape enShape = en.getEnemySprite(); 
				    	if(enShape != null){
				    		if(enShape.collidesWith(getEffectSprite())){
				    			playEffectSound();
				    			// Only the first tick of a contact stamps the start time, so the
				    			// measured duration keeps growing. With a positive interval, time
				    			// is above zero here, so a stamp never matches the zero that means
				    			// unset.
				    			if(!en.isOnEffect()){
				    				en.setEffectTime(time);
				    				en.setOnEffect(true);
				    				en.getEnemySprite().setIgnoreUpdate(true);
				    			}
				    		}
				    		else{
				    			// Leaving the patch fully resets the enemy, so a later contact
				    			// starts a fresh count.
				    			en.setOnEffect(false);
				    			en.setEffectTime(0);
				    			en.getEnemySprite().setIgnoreUpdate(false);
				    		}
				    	}
				    	// Enemy frozen longer than factor seconds is finished
				    	if(en.isOnEffect() && en.getEffectTime()!=0){
				    		// For example, a contact stamped at 2.0 with factor 3 finishes the
				    		// enemy on the first tick where time passes 5.0.
				    		if(time>en.getEffectTime()+factor)
				        		en.setFinished();
				    	}
		    		}				        
			    }
		    	if(MainActivity.stop) {stopEffect();}
		    }
		});
		
		registerTimer();
	}
	
	@Override
	public void playEffectSound(){
		activity.getSoundGameManager().playGameSound("coldSound");
	}

	@Override
	public void editObjectSprite() { }
}
