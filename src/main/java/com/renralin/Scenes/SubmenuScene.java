/*
 * Builds an overlay menu on the main camera: a fade layer, a decorative sprite and four sprite
 * buttons with IDs 1, 2, 3 and 24. Each button is pinned to a fixed spot. Touches on the buttons
 * go to the game scene manager.
 */
package com.renralin.Scenes;

import com.renralin.MainActivity;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;

public class SubmenuScene extends MenuScene{
	
	MainActivity activity;
	
	
	public SubmenuScene(MainActivity mainActivity){
		super(mainActivity.mCamera);
		activity = mainActivity;
	}
	
	
	public void createSubMenuScene(){
		// Only menu items are cleared on a rebuild; the fade layer and sprite below are attached
		// again on each call.
		this.clearMenuItems();
		attachChild(activity.createFadeOutEffect());
		
		final Sprite sprite = new Sprite(180,254,activity.textureManager.textures[27]);
		activity.getGameSceneManager().setDefaultScale(sprite);
		attachChild(sprite);
		
		addItemToMenu(new SpriteMenuItem(1, activity.textureManager.textures[121]));
		addItemToMenu(new SpriteMenuItem(2, activity.textureManager.textures[25]));
		// Button 3 keeps the same ID in either language, so only its texture differs.
		if(activity.getProfile().isRussian())
			addItemToMenu(new SpriteMenuItem(3, activity.textureManager.textures[99]));
		else addItemToMenu(new SpriteMenuItem(3, activity.textureManager.textures[26]));	
		addItemToMenu(new SpriteMenuItem(24, activity.textureManager.textures[91]));
		
		
		 // The animator only places items. prepareAnimations pins each item by its ID, and
		 // buildAnimations is empty, so items appear in place without motion.
		 this.setMenuAnimator(new IMenuAnimator() {
			@Override
			public void prepareAnimations(ArrayList<IMenuItem> pMenuItems,
					float pCameraWidth, float pCameraHeight) {
				for (int i = 0; i<pMenuItems.size();i++){
					IMenuItem menuItem = pMenuItems.get(i);					
					if (menuItem.getID()==1) 				
						menuItem.setPosition(412, 2);	 
					
					if (menuItem.getID()==2) 				
						menuItem.setPosition(200, 216);	 
					
					if (menuItem.getID()==3) 				
						menuItem.setPosition(486, 360);	 
					
					if (menuItem.getID()==24) 				
						menuItem.setPosition(752, 226);	 
			}
			}
			
			@Override
			public void buildAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth,
					float pCameraHeight) {
				
			}
		});
		 // MenuScene.buildAnimations runs the animator's prepareAnimations, so this call must come
		 // after setMenuAnimator and the addItemToMenu calls, or the buttons keep their default
		 // positions.
		 buildAnimations();
         
         this.setBackgroundEnabled(true);
         
         this.setTouchAreaBindingEnabled(true);
         this.setOnAreaTouchListener(activity.getGameSceneManager());
		
	}	
	
	private void addItemToMenu(SpriteMenuItem item){
		activity.getGameSceneManager().setDefaultScale(item);
		this.addMenuItem(item);  
		// Registering the item as a touch area is what lets the scene pass its touches to the
		// listener set below.
		this.registerTouchArea(item);
	}
	
	
}
