/*
 * Builds a one-page intro screen. createSceneList clears the list, makes a scene from a background
 * texture, places sprites, and adds labels in Russian or English depending on the player profile.
 * It then stores the scene and sets up touch handling. Labels go through setText, which attaches
 * to the shared sc field, so sc must be assigned before any label is created. addButtonsToScene
 * adds one button pinned to the camera's bottom-right corner.
 */
package com.renralin.Intro;

import com.renralin.IntroScreen;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Start9 extends IntroScreen {
	/**
	 * Scene being built. createSceneList sets it and setText reads it, so labels always land on
	 * the most recently created scene.
	 */
	private Scene sc;
	public Start9(){
		
	}
	/**
	 * Only this constructor sets activity and scenesList, and both createSceneList and setText
	 * dereference them.
	 */
	public Start9(MainActivity iActivity){
		activity = iActivity;
		scenesList = new LinkedList<Scene>();
	}
	@Override
	public void createSceneList() {
		// Clearing first keeps repeated calls from stacking duplicate pages in the list.
		scenesList.clear();
		
		sc = createScene(activity.textureManager.textures[85]);
		sc.attachChild(new Sprite(350f, 245f, activity.textureManager.textures[176]));
		sc.attachChild(new Sprite(383f, 545f, activity.textureManager.textures[176]));
		sc.attachChild(new Sprite(319f, 301f, activity.textureManager.textures[187]));
		sc.attachChild(new Sprite(319f, 606f, activity.textureManager.textures[187]));
		sc.attachChild(new Sprite(451f, 523f, activity.textureManager.textures[188]));
		sc.attachChild(new Sprite(689f, 328f, activity.textureManager.textures[196]));
		sc.attachChild(new Sprite(867f, 304f, activity.textureManager.textures[183]));
		if (activity.getProfile().isRussian()){
			 setText("Прилипание", 340f, 80f,  45,0f, 0f, 0f);
			 setText("останавливает тележку", 250f, 136f,  35,0f, 0f, 0f);
			 setText("Нажмите 4 раза", 300f, 428f, 35,0f, 0f, 0f);
			 setText("Используйте", 742f, 175f,  45,0f, 0f, 0f);
			 setText("против прилипания", 690f, 224f,  45,0f, 0f, 0f);
			 setText("Их можно купить\n   в магазине!", 717f, 495f,  35,0.57254905f, 0f, 0f);
			
		}else {
			 setText("Gum", 375f, 80f,  45,0f, 0f, 0f);
			 setText("stops cart", 346f, 136f,  35,0f, 0f, 0f);
			 setText("Tab 4 times", 317f, 428f, 45,0f, 0f, 0f);
			 setText("You can use this", 710f, 175f,  45,0f, 0f, 0f);
			 setText("against gum", 748f, 224f,  45,0f, 0f, 0f);
			 setText("Buy them in shop!", 740f, 510f,  35,0.57254905f, 0f, 0f);
		}
		scenesList.add(sc);
		initTouchListener();
	}
	
	@Override
	public void addButtonsToScene() {
		SpriteMenuItem btnNext = new SpriteMenuItem(19, activity.textureManager.textures[195]);
		
		// Aligns the button's right and bottom edges with the camera: a 100-pixel-wide button on
		// an 800-pixel-wide camera gets x = 700.
		btnNext.setPosition(activity.getCameraWidth() - btnNext.getWidth(), activity.getCameraHeight() - btnNext.getHeight());
		addItemToScene(btnNext);
	}
	private void setText(String text, float x, float y, int size, float r, float g, float b){
		// Created at the origin and moved afterwards. The 300 limits how many characters setText
		// can display, and the font is picked by the size argument.
		ChangeableText chText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(size), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфхцчшщьъыйэюяT0123456789.$", 300);
		chText.setText(text);
		chText.setPosition(x, y);
		chText.setColor(r, g, b);
		sc.attachChild(chText);
	}
	
	
	

}
