/*
 * Builds a help page with a large-font title, smaller black body text and two sprites, all
 * children of a transparent rectangle. The text is in Russian or English, following the profile's
 * language. The constructor creates both texts, then calls update() to fill and place them, then
 * attaches the texts and sprites. update() can run again to switch language, and it re-centres the
 * texts from their new widths.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page4 extends PageHelp {
	MainActivity activity;
	ChangeableText titleText;
	ChangeableText mainText;

	public Page4(MainActivity iActivity) {
		// Every child below is positioned relative to this rectangle's top-left corner at (170,
		// 94), and setAlpha(0) hides the rectangle's own fill.
		rect = new Rectangle(170, 94, 944, 516);
		rect.setAlpha(0);
		this.activity = iActivity;

		// The starting string is replaced by update() before use; 300 caps how many characters any
		// later setText may hold.
		titleText = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(65),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопхрстуфцчшщьъыйэюяT0123456789.$",
				300);
		titleText.setColor(243f / 255f, 206f / 255f, 0f / 255f);

		mainText = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстхуфцчшщьъыйэюяT0123456789.$",
				300);
		mainText.setColor(0, 0, 0);

		// Runs before the texts are attached, so they join the rectangle already holding their
		// final strings and positions.
		update();
		rect.attachChild(titleText);
		rect.attachChild(mainText);
		rect.attachChild(new Sprite(820, 36, activity.textureManager.textures[161]));
		rect.attachChild(new Sprite(760, 273, activity.textureManager.textures[141]));
	}

	@Override
	public void update() {
		if (activity.getProfile().isRussian()) {
			titleText.setText("Игра");
			mainText.setText(" Обрати внимание на этот индикатор,\n" +
					"он показывает тебе, сколько очков ты\n набираешь. Учти ты сможешь пройти\n " +
					"уровень и приступить к следующему,\n   только если отметка будет выше \n               чем эта");
		}
		else {
			titleText.setText("Gameplay");
			mainText.setText("   Pay attention to this. it shows you\n  amount of earned points in this level.\n Bear in mind you can win this level and\n start the new only if you earned more\n            than this mark");
		}
		// Centres on the camera, then subtracts the rectangle's x of 170 to get a local x: camera
		// width 1280 and text width 200 give 640 - 100 - 170 = 370.
		titleText.setPosition(activity.getCameraWidth() / 2 - titleText.getWidth() / 2 - 170, 20);
		mainText.setPosition(activity.getCameraWidth() / 2 - mainText.getWidth() / 2 - 170, 88);
		
	}
}
