/*
 * Fire lies along the bottom edge at a random x. While the player touches it, it slows the player,
 * and for each second of contact it takes a penalty from the level income and shows fading text
 * with the amount. The constructor fixes the penalty, the slowed speed and whether the effect runs
 * at all from the active truck and addition goods. The player's velocity at construction is the
 * one restored when contact ends. time only advances during contact, and effectTime marks the last
 * deduction, with zero meaning no current contact.
 */
package com.renralin.Effects;

import com.renralin.Effect;
import com.renralin.EffectManager;
import com.renralin.MainActivity;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.text.ChangeableText;

public class Fire extends Effect {
	
	private float newVelocity = 0.5f;
	float time = 0;
	float effectTime = 0;
	/**
	 * Income taken per second of contact: 100, halved to 50 by GoldTruck, and 0 whenever
	 * Extinguisher is active.
	 */
	int penalty = 100;
	private boolean noEffect = false;
	private boolean musicFlag = false;
	private float oldVelocity;
	
	public Fire() {}
	
	public Fire(MainActivity iActivity) {
		
		activity = iActivity;
		setType("fire");
			
		createEffectSprite(activity.textureManager.animatedTextures[38]);
		
		setSpriteAnimation(250);
		
		setEffectSpritePosition((float)(Math.random()*(activity.getCameraWidth() - getEffectSprite().getWidth())),
								activity.getCameraHeight() - getEffectSprite().getHeight());
		
		// The snapshot is taken at construction, not at start, so any later change to the player's
		// speed is overwritten on each tick without contact.
		oldVelocity = activity.getPlayer().getVelocity();
		EffectManager.truckGoodsType truckType = EffectManager.truckGoodsType.valueOf(activity.getGoodsManager().getActiveTruckGood().getGoodType());
		switch(truckType){
			case GoldTruck:
				penalty = penalty/2;
				newVelocity = oldVelocity;
				break;
			case FlyTruck:
				// With FlyTruck, startEffect registers no timer, so the patch does nothing.
				// Extinguisher does not clear this flag.
				noEffect = true;
				break;
		}
		
		if(activity.getGoodsManager().getActiveAdditionGood() != null){
			EffectManager.addictionGoodsType addictionType = EffectManager.addictionGoodsType.valueOf(activity.getGoodsManager().getActiveAdditionGood().getGoodType());
			switch(addictionType){
				case Extinguisher:
					if(activity.getGoodsManager().getActiveTruckGood().getGoodType().equals("GoldTruck") ||
							activity.getGoodsManager().getActiveTruckGood().getGoodType().equals("FlyTruck")){
						penalty = 0;
						newVelocity = oldVelocity;
					}
					else{
						penalty = 0;
						newVelocity = oldVelocity/2.5f;
					}
					break;
			}
		}
	}
	
	@Override
	public void startEffect() {
		
		addTarget();
		
		if(!noEffect){
			effectTimer = new TimerHandler( interval, true, new ITimerCallback(){
			
			    @Override
			    public void onTimePassed(final TimerHandler timeHandler) {
			    	if (!MainActivity.paused){
			    		if(getCollision().onEffect){
			    			playEffectSound();
				        	time+=interval;
				        	// The first contact tick only stamps effectTime, so the first
				        	// deduction comes once more than a second of contact has built up.
				        	if(effectTime==0)
				        		effectTime = time;
				        	// Deduct the penalty once per second while in the fire
				            if (time>effectTime+1){
				        		effectTime = time;
								// Income never goes below zero: 150 minus 100 leaves 50, and the
								// next deduction sets 0 instead of -50.
								if (activity.getPlayer().getLevelIncome() - penalty>0)
									activity.getPlayer().setLevelIncome(activity.getPlayer().getLevelIncome() - penalty);
				            	else
				            		activity.getPlayer().setLevelIncome(0);
				            	activity.hud.updateBars();
				            	
				            	final ChangeableText incomPerClickText = new ChangeableText(penalty, 0, activity.getFontsManager().getFontBySize(45), "+0123456789");
				            	incomPerClickText.setColor(0, 0, 1);
				            	incomPerClickText.setText("-"+penalty);
				            	
				            	// Alpha goes from 1 to 0 over one second, and then the text is
				            	// removed from the scene.
				            	AlphaModifier incomeFadeModifier = new AlphaModifier(1, 1, 0){ 
				            		@Override
									protected void onModifierStarted(IEntity pItem) {
				            			super.onModifierStarted(pItem);
				            		}
				            		@Override
				            		protected void onModifierFinished(IEntity pItem) {
				            			super.onModifierFinished(pItem);
				            			activity.deleteSpriteFromScene(incomPerClickText, activity.getMainScene());
				            		}
				                };
				            	
				                incomPerClickText.registerEntityModifier(incomeFadeModifier);
				                
				                // This overrides the x of penalty given to the constructor,
				                // placing the text just right of the player sprite and 30 pixels
				                // above the player.
				                incomPerClickText.setPosition(activity.getPlayer().getX() + activity.getPlayer().getPlayerSprite().getWidth(), activity.getPlayer().getY()-30);
				                
				                activity.getMainScene().attachChild(incomPerClickText);
				            }
			            
				            activity.getPlayer().setVelocity(newVelocity);
					    	editObjectSprite();
			    		}
			    		else{
			    			musicFlag = false;
			    			// Resetting effectTime makes the next contact start a new one-second
			    			// count.
			    			effectTime = 0;
				    		activity.getPlayer().setVelocity(oldVelocity);
				    	}
			    	}
			    	if(MainActivity.stop) {stopEffect();}
			    }
			});
			
			registerTimer();
		}
	}
	
	@Override
	public void playEffectSound(){
		if(!musicFlag)
			activity.getSoundGameManager().playGameSound("fireSound");
		musicFlag = true;
	}
	
	@Override
	public void editObjectSprite() {
	}
}
