/*
 * Shows the ice page of the intro: one scene on background texture 85 with fixed-position sprites
 * and captions in the profile's language. createSceneList builds that scene into sc, fills in the
 * captions through setText, stores the scene in the inherited scenesList and then calls
 * initTouchListener. The left captions say the cart slips on ice, and the right ones name what can
 * be used against it and point to the shop. addButtonsToScene places one next button flush with
 * the bottom-right corner.
 */
package com.renralin.Intro;

import com.renralin.IntroScreen;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Start5 extends IntroScreen {

	private Scene sc;

	public Start5() {
	}

	public Start5(final MainActivity iActivity) {
		activity = iActivity;
		// Each instance gets its own list, which createSceneList clears and refills.
		scenesList = new LinkedList<Scene>();
	}

	@Override
	public void createSceneList() {
		scenesList.clear();
		// This must come before every setText call below, because each one attaches to sc.
		sc = createScene(activity.textureManager.textures[85]);

		sc.attachChild(new Sprite(235, 405, activity.textureManager.textures[192]));
		sc.attachChild(new Sprite(370, 337, activity.textureManager.textures[176]));
		sc.attachChild(new Sprite(702, 265, activity.textureManager.textures[204]));
		sc.attachChild(new Sprite(869, 284, activity.textureManager.textures[196]));
		sc.attachChild(new Sprite(772, 399, activity.textureManager.textures[183]));

		if (activity.getProfile().isRussian())
		{
			setText("Лед",396, 215, 45, 0, 0, 0);
			setText("тележка проскальзывает", 240, 491, 35, 0, 0, 0);
			setText("Используйте", 742, 137, 45, 0, 0, 0);
			setText("против льда", 745, 189, 45, 0, 0, 0);
			// The three spaces after the line break indent the second line under the first.
			setText("Их можно купить\n   в магазине!", 717, 570, 35, 146f/255f, 0, 0);
		}
		else
		{
			setText("Ice", 404, 215, 45, 0, 0, 0);
			setText("the cart slip", 345, 491, 35, 0, 0, 0);
			setText("You can use this", 714, 147, 45, 0, 0, 0);
			setText("against ice", 767, 189, 45, 0, 0, 0);
			setText("Buy them in shop!", 740, 570, 35, 146f/255f, 0, 0);
		}

		scenesList.add(sc);
		initTouchListener();
	}

	@Override
	public void addButtonsToScene() {
		final SpriteMenuItem btnNext = new SpriteMenuItem(19, activity.textureManager.textures[195]);
		// Width and height come from the item's own texture, so the button stays flush with the
		// corner whatever size texture 195 has.
		btnNext.setPosition(activity.getCameraWidth() - btnNext.getWidth(), activity.getCameraHeight() - btnNext.getHeight());
		addItemToScene(btnNext);
	}

	private void setText(final String text, final float x, final float y, final int size, final float red, final float green, final float blue) {
		// Each call makes its own ChangeableText with a font looked up by the size argument, 45 or
		// 35 on this page.
		final ChangeableText chText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(size), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфхцчшщьъыйэюяT0123456789.$", 300);
		chText.setText(text);
		chText.setPosition(x, y);
		chText.setColor(red, green, blue);
		sc.attachChild(chText);
	}
}
