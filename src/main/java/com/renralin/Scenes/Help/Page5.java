/*
 * Builds the shop help page: a title and body text in the profile's language, plus three sprites,
 * all children of a transparent 944 by 516 rectangle. The constructor fills and positions the
 * texts through update() before attaching them. update() can be rerun later to swap the language,
 * and it re-centres each text from its new width.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page5 extends PageHelp {
	MainActivity activity;
	ChangeableText titleText;
	ChangeableText mainText;

	public Page5(MainActivity iActivity) {
		rect = new Rectangle(170, 94, 944, 516);
		rect.setAlpha(0);
		this.activity = iActivity;
		
		titleText = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(65),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнохпрстуфцчшщьъыйэюяT0123456789.$",
				300);
		// RGB channels are on the 0–1 scale, hence each 0–255 value divided by 255.
		titleText.setColor(243f / 255f, 206f / 255f, 0f / 255f);

		mainText = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстухфцчшщьъыйэюяT0123456789.$",
				300);
		mainText.setColor(0, 0, 0);

		// Sets text and position first, since the centring in update() needs each text's real
		// width.
		update();
		rect.attachChild(titleText);
		rect.attachChild(mainText);
		// Sprite coordinates are local to the rectangle, so this one sits 176 right of and 336
		// below its corner.
		rect.attachChild(new Sprite(176, 336, activity.textureManager.textures[165]));
		rect.attachChild(new Sprite(370, 282, activity.textureManager.textures[163]));
		rect.attachChild(new Sprite(590, 336, activity.textureManager.textures[160]));
	}

	@Override
	public void update() {

		// The language is read from the profile on every call, not cached, so a rerun picks up a
		// changed setting.
		if (activity.getProfile().isRussian()) {
			titleText.setText("Магазин");
			mainText.setText("Тебе надоела твоя старая разбитая\n" +
					"тележка? Тогда обязательно загляни\n" +
					"в магазин и приобрети новые, супер\n " +
					"современные тележки! Ведь не зря\n " +
					"ты собирал камни все это время!");
		}
		else {
			titleText.setText("Shop");
			mainText.setText(" Are you bothered by your broken\nold cart? Without doubt you should\n  visit shop and buy new super\n innovation carts! After all that’s \n    why you collected stones!");
		}
		// Half the camera width minus half the text width, less the rectangle's 170 offset,
		// centres each text on screen; the body sits at y 95, under the title at y 20.
		titleText.setPosition(activity.getCameraWidth() / 2 - titleText.getWidth() / 2 - 170, 20);
		mainText.setPosition(activity.getCameraWidth() / 2 - mainText.getWidth() / 2 - 170, 95);
		
	}
}
