/*
 * Builds one tutorial scene explaining device tilting, catching stones, cart capacity, unloading
 * for points, and the win and lose markers. Russian and English get separate layouts, because the
 * labels differ in length and line count. createSceneList creates the background scene in sc,
 * attaches images and labels through setText, then adds sc to scenesList and calls
 * initTouchListener. addButtonsToScene adds a single Next button in the bottom-right corner.
 */
package com.renralin.Intro;

import com.renralin.IntroScreen;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Start1 extends IntroScreen {
	/**
	 * Shared with setText, which attaches labels to it, so sc must be assigned before any setText
	 * call.
	 */
	private Scene sc;
	public Start1() {}
	public Start1(MainActivity act){
		activity = act;
		scenesList = new LinkedList<Scene>();
	}
	@Override
	public void createSceneList() {
		scenesList.clear();
		sc = createScene(activity.textureManager.textures[85]);
		// These four sprites sit at the same positions in both languages; only the left-hand
		// column and the labels change.
		sc.attachChild(new Sprite(801, 131, activity.textureManager.textures[176]));
		sc.attachChild(new Sprite(869, 130, activity.textureManager.textures[188]));
		sc.attachChild(new Sprite(846, 377, activity.textureManager.textures[191]));
		sc.attachChild(new Sprite(810, 334, activity.textureManager.textures[201]));
		// The Russian header takes two lines, so the tilt image drops from y 104 to 135 (31
		// pixels) and the items below it shift down as well.
		if(activity.getProfile().isRussian()){
			setText("Наклоняй", 338, 47, 45, 0f, 0f, 0f);
			setText("устройство", 320, 80, 45, 0f, 0f, 0f);
			sc.attachChild(new Sprite(351, 135, activity.textureManager.textures[202]));
			sc.attachChild(new Sprite(371, 240, activity.textureManager.textures[176]));
			setText("Лови камни", 320, 370, 45, 0f, 0f, 0f);
			sc.attachChild(new Sprite(455, 552, activity.textureManager.textures[201]));
			sc.attachChild(new Sprite(371, 591, activity.textureManager.textures[176]));
			sc.attachChild(new Sprite(280, 405, activity.textureManager.textures[189]));
			final Sprite arrow = new Sprite(435, 468, activity.textureManager.textures[197]);
			// Tilted to 220 degrees here, while the English layout uses 180, to match the
			// different capacity label position.
			arrow.setRotation(220f);
			sc.attachChild(arrow);
			setText("вместимость", 410, 492, 30, 0f, 0f, 0f);
			setText("Разгружай тележку", 659, 52, 45, 0f, 0f, 0f);
			setText("Очки", 806, 281, 45, 0f, 0f, 0f);
			setText("Лови", 728, 336, 30, 0f, 0f, 0f);
			setText("получай очки", 860, 336, 30, 0f, 0f, 0f);
			sc.attachChild(new Sprite(790, 453, activity.textureManager.textures[197]));
			final Sprite arrow2 = new Sprite(887, 527, activity.textureManager.textures[197]);
			arrow2.setRotation(180f);
			sc.attachChild(arrow2);
			setText("Победа", 680, 448, 30, 0f, 0f, 0f);
			setText("Поражение", 940, 525, 30, 0f, 0f, 0f);
		} else {
			setText("Tilt device", 327, 47, 45, 0f, 0f, 0f);
			sc.attachChild(new Sprite(351, 104, activity.textureManager.textures[202]));
			sc.attachChild(new Sprite(371, 217, activity.textureManager.textures[176]));
			setText("Catch stones", 325, 362, 45, 0f, 0f, 0f);
			sc.attachChild(new Sprite(455, 522, activity.textureManager.textures[201]));
			sc.attachChild(new Sprite(371, 561, activity.textureManager.textures[176]));
			sc.attachChild(new Sprite(241, 422, activity.textureManager.textures[189]));
			final Sprite arrow = new Sprite(446, 447, activity.textureManager.textures[197]);
			arrow.setRotation(180f);
			sc.attachChild(arrow);
			setText("capacity", 505, 440, 30, 0f, 0f, 0f);
			setText("Unload cart", 774, 52, 45, 0f, 0f, 0f);
			setText("Points", 806, 281, 45, 0f, 0f, 0f);
			setText("Catch", 728, 336, 30, 0f, 0f, 0f);
			setText("get points", 860, 336, 30, 0f, 0f, 0f);
			sc.attachChild(new Sprite(770, 453, activity.textureManager.textures[197]));
			final Sprite arrow2 = new Sprite(903, 527, activity.textureManager.textures[197]);
			arrow2.setRotation(180f);
			sc.attachChild(arrow2);
			setText("Win", 710, 448, 30, 0f, 0f, 0f);
			setText("Lose", 958, 523, 30, 0f, 0f, 0f);
		}
		// The list holds this one scene only, so the tutorial is a single page.
		scenesList.add(sc);
		initTouchListener();
	}
	@Override
	public void addButtonsToScene() {
		// Next is the only control; unlike the comic, there is no Skip button.
		SpriteMenuItem btnNext = new SpriteMenuItem(19, activity.textureManager.textures[195]);
		btnNext.setPosition(activity.getCameraWidth() - btnNext.getWidth(), activity.getCameraHeight() - btnNext.getHeight());
		addItemToScene(btnNext);
	}
	/**
	 * Every caller passes 0, 0, 0 for the colour, so all labels are black.
	 */
	private void setText(String text, float x, float y, int size, float r, float g, float b){
		// The 300 passed to the constructor is the character capacity; the initial string is
		// overwritten by setText.
		final ChangeableText chText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(size), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфхцчшщьъыйэюяT0123456789.$",300);
		chText.setText(text);
		chText.setPosition(x, y);
		chText.setColor(r, g, b);
		sc.attachChild(chText);
	}
}
