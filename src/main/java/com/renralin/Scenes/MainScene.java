/*
 * Runs the gameplay scene, with a reusable headline text that pops in and fades out.
 * setTextOnLevel sets and centers the headline, and postTextOnLevel animates it and attaches it if
 * needed; at the end of the fade, the activity removes it. The depth methods read the running
 * level: one swaps two children under fog or cold, the other layers entities for levels below 16.
 */
package com.renralin.Scenes;

import com.renralin.Effect;
import com.renralin.Level;
import com.renralin.MainActivity;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;

public class MainScene extends Scene {

	MainActivity activity;
	private ChangeableText textOnLevel;	
	private final int yCoord = 180;
	
	public MainScene(MainActivity pActivity) {
		super();
		activity = pActivity;
		// Created once; the long initial string reserves how many characters later headlines can
		// hold.
		textOnLevel = new ChangeableText(activity.getCameraWidth()/2, 0,  activity.getFontsManager().getFontBySize(65),"!GEAgowrkeatxclnsmХЗПоршдвтясающевхдн");
		textOnLevel.setColor(255.0f / 255.0f, 252.0f / 255.0f, 1.0f / 255.0f);

	}

	
	public ChangeableText getTextOnLevel() {return textOnLevel;}
	
	public void setTextOnLevel(String text) {
		textOnLevel.setText(text);
		// Centering must follow setText, because the width depends on the new string.
		textOnLevel.setPosition(activity.getCameraWidth()/2-textOnLevel.getWidth()/2, yCoord);
	}
	
	public void postTextOnLevel() {
		// The text grows from half to full size in 0.3 s, then fades from opaque to invisible over
		// 0.8 s, about 1.1 s in total.
		ScaleModifier scaleMod = new ScaleModifier(0.3f, 0.5f, 1.0f);
		AlphaModifier fadeModifier = new AlphaModifier(0.8f, 1.0f, 0.0f) {
			@Override
			protected void onModifierStarted(final IEntity pItem) {
				super.onModifierStarted(pItem);
			}
			
			@Override
			protected void onModifierFinished(final IEntity pItem) {
				super.onModifierFinished(pItem);
				
				// The text has faded out. Remove it now.
				activity.clearEntityAndDelete(textOnLevel);
			}	
		};
		
		textOnLevel.registerEntityModifier(new SequenceEntityModifier(scaleMod,fadeModifier));

		// Attaches only when detached, because AndEngine refuses to attach an entity that already
		// has a parent.
		if(!textOnLevel.hasParent()) {
			this.attachChild(textOnLevel);
		}
	}
	
	/**
	 * Swap the given pair of children of this {@link Scene}, only if level has effect - Cold, or Fog
	 * @param x - First entity
	 * @param y - Second entity
	 */
	public void sortPairOfChildren(Entity x, Entity y) {
		if(activity.getLevelManager().getRunningLevel().effect.equals("fog") || activity.getLevelManager().getRunningLevel().effect.equals("cold")) {
			// Swap through one saved index: y takes x's index, then x takes y's old one.
			int xIndex = activity.getMainScene().getChildIndex(y);
			activity.getMainScene().setChildIndex(y, activity.getMainScene().getChildIndex(x));
			activity.getMainScene().setChildIndex(x, xIndex);
		}
	}
	
	public void analizeDepthOnLevel(Level level) {
		
		// Depth is reordered only for levels numbered below 16; for any other level nothing
		// changes.
		if(activity.getLevelManager().getRunningLevel().number < 16){
			// Z layers: good 2, dirt and ice 3, player 4, other effects 6; they only take effect
			// once sortChildren runs.
			if(activity.getGoodsManager().getActiveAdditionGood() != null && !activity.getGoodsManager().getActiveAdditionGood().getGoodType().equals("Empty")) {
				activity.getGoodsManager().getActiveAdditionGood().getAnimatedSprite().setZIndex(2);
			}
			activity.getPlayer().getPlayerSprite().setZIndex(4);
			
			if(level.effect != null && level.getEffectManager().getEffectList() != null) {
				for(Effect ef : level.getEffectManager().getEffectList()) {
					if(!ef.getType().equals("dirt") && !ef.getType().equals("ice")) //dirt and ice stay below the player, other effects above
						ef.getEffectEntity().setZIndex(6);
					else
						ef.getEffectEntity().setZIndex(3);
				}
			}
			
			activity.getPlayer().getPlayerSprite().setZIndex(4);
			
			this.sortChildren();
		}
			
	}

}
