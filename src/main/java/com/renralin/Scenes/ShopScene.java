/*
 * Builds the shop screen: background, localized back, play, buy and select buttons, an income
 * counter and a ShopMenuScene set as child scene for the goods carousel. createShopScene places
 * everything and hands button touches to the game scene manager; updateIncomeBar rewrites the
 * income text. The carousel scene is created once and reused on later calls, while the buttons and
 * texts are attached anew on each call.
 */
package com.renralin.Scenes;

import com.renralin.MainActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class ShopScene extends Scene {

	MainActivity activity;
	ShopMenuScene shopMenuScene;
	ChangeableText incomeText;
	final int h = 50;
	SpriteMenuItem backBtn;
	SpriteMenuItem playBtn;
	SpriteMenuItem buyBtn;
	SpriteMenuItem selectBtn;
	public ShopScene(MainActivity activity){
		this.activity = activity;
	}
	
	
	public  void createShopScene() {
        attachChild(new Sprite(0,0,activity.textureManager.textures[79]));
        if (activity.getProfile().isRussian()) {
        	backBtn = new SpriteMenuItem(4,activity.textureManager.textures[107]);
    		playBtn = new SpriteMenuItem(0,activity.textureManager.textures[117]);
    		buyBtn = new SpriteMenuItem(16,activity.textureManager.textures[109]);
    		selectBtn = new SpriteMenuItem(17,activity.textureManager.textures[110]);


        }
        else {        	
        	backBtn = new SpriteMenuItem(4,activity.textureManager.textures[6]);
    		playBtn = new SpriteMenuItem(0,activity.textureManager.textures[116]);
    		buyBtn = new SpriteMenuItem(16,activity.textureManager.textures[12]);
    		selectBtn = new SpriteMenuItem(17,activity.textureManager.textures[13]);
		}

		backBtn.setPosition(24, 654);
		addItemToMenu(backBtn);
		// The carousel is kept across calls and set as child scene only while it has no parent.
		if (shopMenuScene == null) {
			shopMenuScene = new ShopMenuScene(activity);	
		}
		if (!shopMenuScene.hasParent()) {
			setChildScene(shopMenuScene);	
		}
		
		buyBtn.setPosition(166,370);
		addItemToMenu(buyBtn);
		
		selectBtn.setPosition(946,370);
		addItemToMenu(selectBtn);
		
		playBtn.setPosition(1038, 645);
		addItemToMenu(playBtn);
		
		// Anchored h px left of and above the layout's top-right corner: (126 + 990 − 50, 92 − 50)
		// = (1066, 42). ChangeableText takes its character capacity from the initial string's
		// length, here 11.
		incomeText = new ChangeableText(shopMenuScene.getShopLayout().getX() + shopMenuScene.getShopLayout().getWidth() - h, shopMenuScene.getShopLayout().getY() - h, activity.getFontsManager().getFontBySize(45), "$0123456789");
		incomeText.setColor(1,0,0);
		updateIncomeBar(activity.getProfile().getIncome());
		activity.addSpriteToScene(incomeText,this);
		
		buildScene();
	}
	

	/**
	 * Buttons go straight onto this scene; touch binding and the listener are set in buildScene.
	 */
	private void addItemToMenu(SpriteMenuItem item) {
        item.setScale(1f);
		attachChild(item);
		registerTouchArea(item);
	}
	/**
	 * Places an item inside the carousel layout, with default scale, and makes it touchable.
	 */
	private void addItemToShopLayout(SpriteMenuItem item) {
        activity.getGameSceneManager().setDefaultScale(item);
		shopMenuScene.drawThisSprite(item, shopMenuScene.getShopLayout());
		registerTouchArea(item);
	}
	
	private void buildScene() {

		setBackgroundEnabled(true);
		setTouchAreaBindingEnabled(true);
		setOnAreaTouchListener(activity.getGameSceneManager());
	}
	
	public void updateIncomeBar(int scoredPoints) {
		// Shown as the number followed by " $".
		incomeText.setText(scoredPoints + " $");
	}
	public ShopMenuScene getShopMenuScene() {
		return shopMenuScene;
	}

}
