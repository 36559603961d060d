/*
 * Builds the cold page of the intro: one scene on background texture 85 with sprites and captions
 * at fixed coordinates, in Russian or English depending on the profile. The left side holds two
 * caption groups, one saying cold destroys stones and one saying the cloud can be moved. The right
 * side names what works against cold and points to the shop. createSceneList assigns sc before any
 * setText call, adds the scene to scenesList and then calls initTouchListener. addButtonsToScene
 * adds a next button in the bottom-right corner.
 */
package com.renralin.Intro;

import com.renralin.IntroScreen;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Start6 extends IntroScreen {

	private Scene sc;

	/**
	 * This class sets neither activity nor scenesList here, but createSceneList reads both.
	 */
	public Start6() {
	}

	public Start6(final MainActivity iActivity) {
		activity = iActivity;
		scenesList = new LinkedList<Scene>();
	}

	@Override
	public void createSceneList() {
		scenesList.clear();
		sc = createScene(activity.textureManager.textures[85]);

		// Texture 177 is drawn twice, at y 200 and y 476, once under each left-hand caption group.
		sc.attachChild(new Sprite(275, 200, activity.textureManager.textures[177]));
		sc.attachChild(new Sprite(275, 476, activity.textureManager.textures[177]));
		sc.attachChild(new Sprite(322, 197, activity.textureManager.textures[201]));
		sc.attachChild(new Sprite(473, 519, activity.textureManager.textures[188]));
		sc.attachChild(new Sprite(721, 290, activity.textureManager.textures[182]));
		sc.attachChild(new Sprite(889, 310, activity.textureManager.textures[194]));

		if (activity.getProfile().isRussian())
		{
			setText("Холод", 381, 79, 45, 0, 0, 0);
			setText("уничтожает камни", 306, 134, 35, 0, 0, 0);
			// The Russian caption takes two lines and the English one takes one, which is why the
			// Russian y is 382 and the English y is 402.
			setText("Облако можно\n  двигать", 293, 382, 45, 0, 0, 0);
			setText("Используйте", 742, 160, 45, 0, 0, 0);
			setText("против холода", 725, 213, 45, 0, 0, 0);
			// This shop note sits higher than on the other pages (y 512), so it stays under this
			// page's sprites.
			setText("Их можно купить\n   в магазине!", 717, 512, 35, 146f/255f, 0, 0);
		}
		else
		{
			setText("Cold", 386, 79, 45, 0, 0, 0);
			setText("destroys stones", 315, 134, 35, 0, 0, 0);
			setText("You can move it", 275, 402, 45, 0, 0, 0);
			setText("You can use this", 710, 146, 45, 0, 0, 0);
			setText("against cold", 755, 199, 45, 0, 0, 0);
			setText("Buy them in shop!", 740, 512, 35, 146f/255f, 0, 0);
		}

		scenesList.add(sc);
		initTouchListener();
	}

	@Override
	public void addButtonsToScene() {
		final SpriteMenuItem btnNext = new SpriteMenuItem(19, activity.textureManager.textures[195]);
		// Right and bottom edges meet the camera's; a 200×80 button on a 1280×800 camera lands at
		// (1080, 720).
		btnNext.setPosition(activity.getCameraWidth() - btnNext.getWidth(), activity.getCameraHeight() - btnNext.getHeight());
		addItemToScene(btnNext);
	}

	/**
	 * Creates a text entity at the origin, sets its string, moves it to (x, y), colours it and
	 * attaches it to sc, so sc must already exist.
	 */
	private void setText(final String text, final float x, final float y, final int size, final float red, final float green, final float blue) {
		final ChangeableText chText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(size), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфхцчшщьъыйэюяT0123456789.$", 300);
		chText.setText(text);
		chText.setPosition(x, y);
		chText.setColor(red, green, blue);
		sc.attachChild(chText);
	}
}
