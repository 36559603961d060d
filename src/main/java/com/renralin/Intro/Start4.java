/*
 * Builds one intro page that shows what dirt does to the cart, as a single scene on background
 * texture 85 with sprites at fixed pixel positions and captions in Russian or English, picked from
 * the player profile. createSceneList makes the scene, stores it in sc, attaches the sprites and
 * then the captions through setText, puts the scene in the inherited scenesList and calls
 * initTouchListener. setText attaches to sc, so it only works after createSceneList has assigned
 * sc. addButtonsToScene adds one next button in the bottom-right corner.
 */
package com.renralin.Intro;

import com.renralin.IntroScreen;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Start4 extends IntroScreen {

	/**
	 * Null until createSceneList runs; every caption from setText is attached here.
	 */
	private Scene sc;

	public Start4() {
	}

	public Start4(final MainActivity iActivity) {
		activity = iActivity;
		scenesList = new LinkedList<Scene>();
	}

	@Override
	public void createSceneList() {
		// Clearing first means a repeated call still leaves exactly one scene in the list.
		scenesList.clear();
		sc = createScene(activity.textureManager.textures[85]);

		sc.attachChild(new Sprite(367, 330, activity.textureManager.textures[176]));
		sc.attachChild( new Sprite(274, 405,  activity.textureManager.textures[178]));
		sc.attachChild( new Sprite(713, 275,  activity.textureManager.textures[198]));
		sc.attachChild( new Sprite(873, 293,  activity.textureManager.textures[196]));
		sc.attachChild( new Sprite(770, 402,  activity.textureManager.textures[183]));

		// The two branches use different coordinates because the strings differ in length, e.g.
		// the heading sits at x 375 in Russian and x 385 in English.
		if (activity.getProfile().isRussian())
		{
			setText("Грязь", 375, 206, 45, 0, 0, 0);
			setText("замедляет тележку", 280, 506, 35, 0, 0, 0);
			setText("Используйте", 742, 143, 45, 0, 0, 0);
			setText("против грязи", 735, 189, 45, 0, 0, 0);
			// A red of 146/255 ≈ 0.57 with no green or blue gives dark red, which sets the shop
			// note apart from the black captions.
			setText("Их можно купить\n   в магазине!", 717, 585, 35, 146f/255f, 0, 0);
		}
		else
		{
			setText("Dirt", 385, 226, 45, 0, 0, 0);
			setText("slows the cart", 340, 490, 35, 0, 0, 0);
			setText("You can use this", 716, 155, 45, 0, 0, 0);
			setText("against dirt", 770, 200, 45, 0, 0, 0);
			setText("Buy them in shop!", 740, 585, 35, 146f/255f, 0, 0);
		}

		scenesList.add(sc);
		initTouchListener();
	}

	@Override
	public void addButtonsToScene() {
		final SpriteMenuItem btnNext = new SpriteMenuItem(19, activity.textureManager.textures[195]);
		// Right and bottom edges meet the camera's; a 200×80 button on 1280×800 lands at (1080,
		// 720).
		btnNext.setPosition(activity.getCameraWidth() - btnNext.getWidth(), activity.getCameraHeight() - btnNext.getHeight());
		addItemToScene(btnNext);
	}

	/**
	 * The alphabet string is only the starting text and setText replaces it at once; 300 is the
	 * character limit handed to ChangeableText.
	 */
	private void setText(final String text, final float x, final float y, final int size, final float red, final float green, final float blue) {
		final ChangeableText chText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(size), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфхцчшщьъыйэюяT0123456789.$", 300);
		chText.setText(text);
		chText.setPosition(x, y);
		chText.setColor(red, green, blue);
		sc.attachChild(chText);
	}
}
