/*
 * Builds a one-page tutorial about fog hiding stones, the items used against it and where to buy
 * them, in Russian or English. createSceneList creates the background scene in sc, attaches three
 * images, then adds labels through setText. It then adds sc to scenesList, calls
 * initTouchListener, and addButtonsToScene places a single Next button in the bottom-right corner.
 */
package com.renralin.Intro;

import com.renralin.IntroScreen;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Start3 extends IntroScreen {
/**
 * setText attaches its labels to this scene, so it must be assigned before the first setText call.
 */
private Scene sc;
	public Start3() {}
	public Start3(MainActivity act){
		activity = act;
		scenesList = new LinkedList<Scene>();
	}
	@Override
	public void createSceneList() {
		scenesList.clear();
		sc = createScene(activity.textureManager.textures[85]);
		sc.attachChild(new Sprite(207, 220, activity.textureManager.textures[184]));
		sc.attachChild(new Sprite(908, 296, activity.textureManager.textures[193]));
		sc.attachChild(new Sprite(717, 302, activity.textureManager.textures[194]));
		if(activity.getProfile().isRussian()){
			setText("Туман", 374, 196, 45, 0f, 0f, 0f);
			// Size 35 here, against the 45 used for the headings, marks the explanatory line.
			setText("скрывает камни", 320, 445, 35, 0f, 0f, 0f);
			setText("Используйте", 740, 156, 45, 0f, 0f, 0f);
			setText("против тумана", 712, 208, 45, 0f, 0f, 0f);
			// Only the red channel is non-zero, so the shop hint is tinted and stands out from the
			// black labels; the spaces after the line break roughly centre the second line.
			setText("Их можно купить\n   в магазине!", 717, 495, 35, 0.57254905f, 0f, 0f);
		} else {
			setText("Fog", 374, 196, 45, 0f, 0f, 0f);
			setText("hides stones", 343, 445, 35, 0f, 0f, 0f);
			setText("You can use this", 700, 166, 45, 0f, 0f, 0f);
			setText("against fog", 760, 208, 45, 0f, 0f, 0f);
			setText("Buy them in shop!", 740, 495, 35, 0.57254905f, 0f, 0f);
		}
		scenesList.add(sc);
		initTouchListener();
	}
	@Override
	public void addButtonsToScene() {
		SpriteMenuItem btnNext = new SpriteMenuItem(19, activity.textureManager.textures[195]);
		// Position is camera size minus button size on both axes, so the button's corner meets the
		// screen's bottom-right corner.
		btnNext.setPosition(activity.getCameraWidth() - btnNext.getWidth(), activity.getCameraHeight() - btnNext.getHeight());
		addItemToScene(btnNext);
	}
	private void setText(String s, float x, float y, int size, float r, float g, float b){
		// The initial string is discarded by setText; the 300 is the character capacity.
		final ChangeableText chText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(size), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфхцчшщьъыйэюяT0123456789.$",300);
		chText.setText(s);
		chText.setPosition(x, y);
		chText.setColor(r, g, b);
		sc.attachChild(chText);
	}
}
