/*
 * Builds a one-page tutorial about the bonus that slows stones and how to touch it to use it, in
 * Russian or English, with a Next button. createSceneList creates the background scene in sc,
 * attaches two bonus images and a third sprite, and adds black labels through setText. It then
 * adds sc to scenesList and calls initTouchListener.
 */
package com.renralin.Intro;

import com.renralin.IntroScreen;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Start2 extends IntroScreen {
	/**
	 * setText attaches to this scene, so it must be created before the labels are added.
	 */
	private Scene sc;
	public Start2() {}
	public Start2(MainActivity act){
		activity = act;
		scenesList = new LinkedList<Scene>();
	}
	@Override
	public void createSceneList() {
		scenesList.clear();
		sc = createScene(activity.textureManager.textures[85]);
		// The same texture 175 appears twice, under the left heading and under the right heading
		// at x 807.
		sc.attachChild(new Sprite(358, 301, activity.textureManager.textures[175]));
		sc.attachChild(new Sprite(807, 301, activity.textureManager.textures[175]));
		sc.attachChild(new Sprite(860, 311, activity.textureManager.textures[188]));
		// The Russian labels are longer, so their x positions move left; for example "Touch it"
		// starts at 797, while the Russian heading starts at 710.
		if(activity.getProfile().isRussian()){
			setText("Бонус", 361, 223, 45, 0f, 0f, 0f);
			setText("замедляет камни", 312, 465, 30, 0f, 0f, 0f);
			setText("Нажми на него", 710, 220, 45, 0f, 0f, 0f);
			setText("чтобы воспользоваться", 720, 465, 30, 0f, 0f, 0f);
		} else {
			setText("Bonus", 361, 223, 45, 0f, 0f, 0f);
			setText("slows stones", 342, 465, 30, 0f, 0f, 0f);
			setText("Touch it", 797, 220, 45, 0f, 0f, 0f);
			setText("to use", 835, 465, 30, 0f, 0f, 0f);
		}
		scenesList.add(sc);
		initTouchListener();
	}
	@Override
	public void addButtonsToScene() {
		// The only control is Next, anchored to the bottom-right corner by subtracting its size
		// from the camera size.
		SpriteMenuItem btnNext = new SpriteMenuItem(19, activity.textureManager.textures[195]);
		btnNext.setPosition(activity.getCameraWidth() - btnNext.getWidth(), activity.getCameraHeight() - btnNext.getHeight());
		addItemToScene(btnNext);
	}
	private void setText(String text, float x, float y, int size, float r, float g, float b){
		// The initial string is replaced at once; the 300 passed in is the character capacity.
		final ChangeableText chText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(size), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфхцчшщьъыйэюяT0123456789.$",300);
		chText.setText(text);
		chText.setPosition(x, y);
		chText.setColor(r, g, b);
		sc.attachChild(chText);
	}
}
