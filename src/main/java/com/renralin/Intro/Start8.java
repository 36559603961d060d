/*
 * Builds the fire page of the intro: one scene on background texture 85 with sprites and captions
 * in the profile's language. The left side says fire slows the cart and costs points, with a fixed
 * -100 label. The right side names what works against fire and points to the shop. createSceneList
 * must run before setText can be used, because setText attaches to sc. After the captions the
 * scene goes into scenesList and initTouchListener is called. addButtonsToScene puts one next
 * button in the bottom-right corner.
 */
package com.renralin.Intro;

import com.renralin.IntroScreen;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Start8 extends IntroScreen {

	private Scene sc;

	public Start8() {
	}

	public Start8(final MainActivity iActivity) {
		activity = iActivity;
		scenesList = new LinkedList<Scene>();
	}

	@Override
	public void createSceneList() {
		scenesList.clear();
		sc = createScene(activity.textureManager.textures[85]);

		// Textures 176 and 181 repeat about 316 px lower (212 to 528, 163 to 482), which pairs an
		// upper and a lower left group.
		sc.attachChild(new Sprite(382, 212, activity.textureManager.textures[176]));
		sc.attachChild(new Sprite(382, 528, activity.textureManager.textures[176]));
		sc.attachChild(new Sprite(350, 163, activity.textureManager.textures[181]));
		sc.attachChild(new Sprite(350, 482, activity.textureManager.textures[181]));
		sc.attachChild(new Sprite(713, 275, activity.textureManager.textures[180]));
		sc.attachChild(new Sprite(852, 286, activity.textureManager.textures[186]));
		sc.attachChild(new Sprite(775, 410, activity.textureManager.textures[183]));

		if (activity.getProfile().isRussian())
		{
			setText("Огонь", 392, 68, 45, 0, 0, 0);
			setText("замедляет тележку", 295, 113, 35, 0, 0, 0);
			setText("уничтожает очки", 310, 400, 35, 0, 0, 0);
			// The same -100 label and position serve both languages; it is a fixed caption and is
			// not taken from any score.
			setText("-100", 511, 504, 45, 0, 0, 0);
			setText("Используйте", 742, 142, 45, 0, 0, 0);
			setText("против огня", 750, 192, 45, 0, 0, 0);
			setText("Их можно купить\n   в магазине!", 717, 590, 35, 146f/255f, 0, 0);
		}
		else
		{
			setText("Fire", 392, 68, 45, 0, 0, 0);
			setText("slows cart", 355, 113, 35, 0, 0, 0);
			// This English line uses size 45, while its Russian counterpart uses 35.
			setText("decreases point", 300, 400, 45, 0, 0, 0);
			setText("-100", 511, 504, 45, 0, 0, 0);
			setText("You can use this", 710, 138, 45, 0, 0, 0);
			setText("against fire", 765, 188, 45, 0, 0, 0);
			setText("Buy them in shop!", 740, 590, 35, 146f/255f, 0, 0);
		}
		// The scene is added only after all its children are attached, and the touch listener is
		// set up after that.
		scenesList.add(sc);
		initTouchListener();
	}

	@Override
	public void addButtonsToScene() {
		// 19 is the menu item ID, and the next button on every intro page in this package uses the
		// same ID.
		final SpriteMenuItem btnNext = new SpriteMenuItem(19, activity.textureManager.textures[195]);
		// Needs the item's size; a 200×80 button on a 1280×800 camera sits at (1080, 720).
		btnNext.setPosition(activity.getCameraWidth() - btnNext.getWidth(), activity.getCameraHeight() - btnNext.getHeight());
		addItemToScene(btnNext);
	}

	/**
	 * Each call adds a separate child to sc, so the order of the calls above sets the drawing
	 * order of the captions.
	 */
	private void setText(final String text, final float x, final float y, final int size, final float red, final float green, final float blue) {
		final ChangeableText chText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(size), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфхцчшщьъыйэюяT0123456789.$", 300);
		chText.setText(text);
		chText.setPosition(x, y);
		chText.setColor(red, green, blue);
		sc.attachChild(chText);
	}
}
