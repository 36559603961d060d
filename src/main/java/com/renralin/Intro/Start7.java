/*
 * Builds the freezing page of the intro. It makes one scene on background texture 85 with sprites
 * and captions in Russian or English, chosen by the player profile. The left captions say freezing
 * stops the cart and tell the player to tap four times. The right captions name what works against
 * freezing and point to the shop. createSceneList assigns sc, attaches the sprites and then the
 * text, stores the scene in scenesList and calls initTouchListener. addButtonsToScene adds a next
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

public class Start7 extends IntroScreen {

	private Scene sc;

	public Start7() {
	}

	public Start7(final MainActivity iActivity) {
		activity = iActivity;
		scenesList = new LinkedList<Scene>();
	}

	@Override
	public void createSceneList() {
		scenesList.clear();
		sc = createScene(activity.textureManager.textures[85]);

		// Textures 176 and 185 each appear twice, shifted down by about 300 px (218 to 521, 255 to
		// 562), so the upper and lower left groups line up.
		sc.attachChild(new Sprite(373, 218, activity.textureManager.textures[176]));
		sc.attachChild(new Sprite(373, 521, activity.textureManager.textures[176]));
		sc.attachChild(new Sprite(370, 255, activity.textureManager.textures[185]));
		sc.attachChild(new Sprite(370, 562, activity.textureManager.textures[185]));
		sc.attachChild(new Sprite(439, 515, activity.textureManager.textures[188]));
		sc.attachChild(new Sprite(702, 251, activity.textureManager.textures[182]));
		sc.attachChild(new Sprite(888, 274, activity.textureManager.textures[196]));
		sc.attachChild(new Sprite(783, 400, activity.textureManager.textures[183]));

		if (activity.getProfile().isRussian())
		{
			setText("Примерзание", 320, 73, 45, 0, 0, 0);
			setText("останавливает тележку", 244, 133, 35, 0, 0, 0);
			// The tap count appears only in this caption; nothing in this class reads or enforces
			// it.
			setText("Нажмите 4 раза", 260, 413, 45, 0, 0, 0);
			setText("Используйте", 742, 125, 45, 0, 0, 0);
			// This is the longest right-hand caption, so its x moves left to 659, where the line
			// above uses 742.
			setText("против примерзания", 659, 181, 45, 0, 0, 0);
			// The shop note is the lowest on any of these pages (y 595), below the sprite drawn at
			// y 400.
			setText("Их можно купить\n   в магазине!", 717, 595, 35, 146f/255f, 0, 0);
		}
		else
		{
			setText("Freezing", 349, 73, 45, 0, 0, 0);
			setText("stops cart", 353, 125, 35, 0, 0, 0);
			setText("Tab 4 times", 318, 413, 45, 0, 0, 0);
			setText("You can use this", 710, 115, 45, 0, 0, 0);
			setText("against freezing", 725, 171, 45, 0, 0, 0);
			setText("Buy them in shop!", 740, 595, 35, 146f/255f, 0, 0);
		}

		scenesList.add(sc);
		initTouchListener();
	}

	@Override
	public void addButtonsToScene() {
		final SpriteMenuItem btnNext = new SpriteMenuItem(19, activity.textureManager.textures[195]);
		// Bottom-right placement needs the size first; a 200×80 button on 1280×800 sits at (1080,
		// 720).
		btnNext.setPosition(activity.getCameraWidth() - btnNext.getWidth(), activity.getCameraHeight() - btnNext.getHeight());
		addItemToScene(btnNext);
	}

	/**
	 * The alphabet argument is discarded as soon as setText runs; the text is placed by its
	 * top-left corner at (x, y) and then attached to sc.
	 */
	private void setText(final String text, final float x, final float y, final int size, final float red, final float green, final float blue) {
		final ChangeableText chText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(size), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфхцчшщьъыйэюяT0123456789.$", 300);
		chText.setText(text);
		chText.setPosition(x, y);
		chText.setColor(red, green, blue);
		sc.attachChild(chText);
	}
}
