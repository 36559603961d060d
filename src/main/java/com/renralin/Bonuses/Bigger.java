/*
 * Grows the player sprite while the bonus is active and shrinks it back afterwards, using
 * AndEngine scale modifiers. bonusOn builds all three modifiers and runs a grow-then-settle
 * sequence, and bonusOff runs the third one, so bonusOff relies on bonusOn having run first on the
 * same instance. When each phase ends, a listener recomputes the player's right limit and ground
 * position from the player sprite's width and height.
 */
package com.renralin.Bonuses;

import com.renralin.Bonus;
import com.renralin.MainActivity;
import com.renralin.ParticleEffects.Stars;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.IModifier.IModifierListener;

public class Bigger extends Bonus{
	
	private ScaleModifier scaleModBiggest; 
	private ScaleModifier scaleModBigger;
	private ScaleModifier scaleModNormal;
	float oldscaleX ;
	float oldscaleY;
	float newscale;
	
	public Bigger(){}
	
	public Bigger(MainActivity iActivity) {
		activity = iActivity;
		y = activity.getCameraHeight();
		velocity= 100;
		bonusTexture = (activity.textureManager.animatedTextures[47]);
		animSpeed= 350;
		duration = 10;	
	    // This is the target scale while the bonus is active. The grow step overshoots to newscale
	    // + 1, so with 1.3 the sprite goes 1 → 2.3 → 1.3.
	    newscale = 1.3f;
		setBonusSprite (createBonusSprite(bonusTexture));
		
		setParticleEffect(new Stars(activity));
	}

	@Override
	public void bonusOn()
	{	
		// Durations are in seconds: 2 up to the peak, 1 back down to newscale, and 2 for
		// scaleModNormal from newscale down to 1.
		scaleModBiggest = new ScaleModifier(2f, 1f, newscale+1);
		scaleModBigger = new ScaleModifier(1f, newscale+1, newscale);
		scaleModNormal = new ScaleModifier(2f, newscale, 1f );
		// once grown, refit the right limit and ground position to the new sprite size
		IModifierListener<IEntity> modListener = new IModifierListener<IEntity>() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {}
			 

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				activity.getPlayer().setRightLimit(activity.getCameraWidth()-activity.getPlayer().getPlayerSprite().getWidth());
				activity.getPlayer().setNewPosition(activity.getPlayer().getX(), activity.getCameraHeight()-activity.getPlayer().getPlayerSprite().getHeight());
				
				}};
				
		// The listener is attached only to the second step, so the limit and position are refitted
		// once the whole sequence ends rather than at the peak.
		scaleModBigger.addModifierListener(modListener);
		activity.getPlayer().getPlayerSprite().registerEntityModifier(new SequenceEntityModifier(scaleModBiggest, scaleModBigger));
			
	}

	@Override
	public void bonusOff()
	{
		 
		IModifierListener<IEntity> modListener = new IModifierListener<IEntity>() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
				
				}
			 

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				activity.getPlayer().setRightLimit(activity.getCameraWidth()-activity.getPlayer().getPlayerSprite().getWidth());
				activity.getPlayer().setNewPosition(activity.getPlayer().getX(), activity.getCameraHeight()-activity.getPlayer().getPlayerSprite().getHeight());
				// After refitting, the player sprite is passed to clearEntity.
				activity.clearEntity(activity.getPlayer().getPlayerSprite());
				}};
	
		scaleModNormal.addModifierListener(modListener);
		activity.getPlayer().getPlayerSprite().registerEntityModifier(scaleModNormal);
		
	}

	@Override
	public void bonusListener()
	{
		
	}
}
