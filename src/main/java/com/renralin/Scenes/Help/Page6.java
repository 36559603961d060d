/*
 * Builds a second shop help page from a title, a long body text and two sprites, all children of a
 * transparent rectangle. update() chooses Russian or English from the profile and places the
 * texts. The constructor calls it once before attaching the texts, and it may be called again to
 * switch language.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page6 extends PageHelp {
	MainActivity activity;
	ChangeableText titleText;
	ChangeableText mainText;

	public Page6(MainActivity iActivity) {
		// Children below use this rectangle's corner at (170, 94) as their origin; setAlpha(0)
		// hides its own fill.
		rect = new Rectangle(170, 94, 944, 516);
		rect.setAlpha(0);
		this.activity = iActivity;
		
		// The starting text is replaced by update() before display; every later string must stay
		// within the capacity, 300 characters for the title and 350 for the main text.
		titleText = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(65),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнохпрстуфцчшщьъыйэюяT0123456789.$",
				300);
		// RGB on the 0–1 scale: 243/255, 206/255 and 0.
		titleText.setColor(243f / 255f, 206f / 255f, 0f / 255f);

		mainText = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрсхтуфцчшщьъыйэюяT0123456789.$",
				350);
		mainText.setColor(0, 0, 0);
		
		// Fills and places the texts before they are attached, so the title's centring already
		// uses its real width.
		update();
		rect.attachChild(titleText);
		rect.attachChild(mainText);
		rect.attachChild(new Sprite(754, 306, activity.textureManager.textures[148]));
		rect.attachChild(new Sprite(746, 86, activity.textureManager.textures[149]));
	}

	@Override
	public void update() {
		
		// The language is checked on every call, so rerunning update() swaps both texts together.
		if (activity.getProfile().isRussian()) {
			titleText.setText("Магазин");
			// Longest text on these pages, with nine lines and over 300 characters, so its
			// capacity is 350.
			mainText.setText("Заметил кнопки Купить и Активировать.\n" +
					"   Если у тебя достаточно денег, ты\n" +
					"можешь купить новую тележку или фонарь\n  от тумана. После того как ты купил\n " +
					"предмет, ты можешь активировать его\n " +
					"перед началом любого уровня, для этого\n       нажми кнопку активировать.\n  Активированный предмет отмечается\n       зеленой галочкой.");
		}
		else {
			titleText.setText("Shop");
			mainText.setText("Do you notice buttons Buy and Activate?\n   If you have enough money you can\n buy the new cart or a lantern against\n    fog. After you bought items you\n    can activate it before any level.\n    Press the button Activate and this \n  item appeared in level. Activated item \n        is marked by green tick.");
		}
		// Centred like the other pages: half the camera width minus half the text width, then
		// minus the rectangle's 170 offset.
		titleText.setPosition(activity.getCameraWidth() / 2 - titleText.getWidth() / 2 - 170, 20);
		// Unlike the title, the body is pinned at a fixed local (42, 95), so a longer line grows
		// rightward toward the sprites at x 746 and 754.
		mainText.setPosition(42, 95);
		
	}
}
