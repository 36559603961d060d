/*
 * Builds the help page on stones as five rows of two name-and-price entries, with two sprites per
 * row, under a title, all children of a transparent rectangle. update() chooses Russian or English
 * from the profile, sets all six texts and places them. The constructor calls it once before
 * attaching anything, and it can be rerun to switch language. Only the title is centred; the rows
 * sit at fixed local positions.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page7 extends PageHelp {
	MainActivity activity;
	ChangeableText titleText;
	ChangeableText mainText1;
	ChangeableText mainText2;
	ChangeableText mainText3;
	ChangeableText mainText4;
	ChangeableText mainText5;

	public Page7(MainActivity iActivity) {
		// Everything attached below is placed relative to this rectangle's corner at (170, 94);
		// setAlpha(0) hides its own fill.
		rect = new Rectangle(170, 94, 944, 516);
		rect.setAlpha(0);
		this.activity = iActivity;

		// All six texts share one pattern: a starting string that update() replaces, and a
		// 300-character cap on later text. Only the title uses the 65 font and a non-black colour.
		titleText = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(65),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$",
				300);
		titleText.setColor(243f / 255f, 206f / 255f, 0f / 255f);

		// The five body rows are separate text objects, so each row can be given its own y to line
		// up with its pair of sprites.
		mainText1 = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$",
				300);
		mainText1.setColor(0, 0, 0);

		mainText2 = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$",
				300);
		mainText2.setColor(0, 0, 0);
		
		mainText3 = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$",
				300);
		mainText3.setColor(0, 0, 0);
		
		mainText4 = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$",
				300);
		mainText4.setColor(0, 0, 0);
		
		mainText5 = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$",
				300);
		mainText5.setColor(0, 0, 0);
		
		// Sets every string and position before attaching, so the title's centring uses its real
		// width.
		update();
		rect.attachChild(titleText);
		rect.attachChild(mainText1);
		rect.attachChild(mainText2);
		rect.attachChild(mainText3);
		rect.attachChild(mainText4);
		rect.attachChild(mainText5);
		// The ten sprites form two columns, at x 28–38 and x 844–854, at heights near each row's
		// y: 76 beside 78, 152 beside 164, and so on. Each row thus gets one sprite at each end,
		// matching its two entries.
		rect.attachChild(new Sprite(34, 76, activity.textureManager.textures[151])); //1
		
		rect.attachChild(new Sprite(846, 74, activity.textureManager.textures[150])); //2
		
		rect.attachChild(new Sprite(34, 152, activity.textureManager.textures[152])); //3
		
		rect.attachChild(new Sprite(854, 152, activity.textureManager.textures[153])); //4
		
		rect.attachChild(new Sprite(38, 234, activity.textureManager.textures[154])); //5
		
		rect.attachChild(new Sprite(852, 234, activity.textureManager.textures[155])); //6
		
		rect.attachChild(new Sprite(28, 310, activity.textureManager.textures[156])); //7
		
		rect.attachChild(new Sprite(844, 310, activity.textureManager.textures[157])); //8
		
		rect.attachChild(new Sprite(28, 388, activity.textureManager.textures[158])); //9
		
		rect.attachChild(new Sprite(852, 390, activity.textureManager.textures[159])); //10
	}

	@Override
	public void update() {

		if (activity.getProfile().isRussian()) {
			titleText.setText("Камни");
			// The runs of spaces pad the first entry so the second lines up as a column; changing
			// either name shifts that column, and the spaces must be re-tuned.
			mainText1.setText("Булыжник – 0$                  Рубин – 25$");
			mainText2.setText("Изумруд – 35$                 Сапфир – 50$");
			mainText3.setText("Хризолит – 70$               Алмаз – 100$");
			mainText4.setText("‘Преданность’–300$      ‘Кровь Царицы’–100$");
			mainText5.setText("‘Мудрость Времен’–200$ ‘Чистый Разум’–500$");
		}
		else {
			titleText.setText("Stones");
			mainText1.setText("Cobblestone – 0$                  Ruby – 25$");
			mainText2.setText("Emerald – 35$                 Sapphire – 50$");
			mainText3.setText("Chrysolite – 70$               Diamond – 100$");
			mainText4.setText("‘Devotion’ – 300$       ‘Queen's Blood’– 100$");
			mainText5.setText("‘Wisdom of the times’– 200$  ‘Pure mind’– 500$");
		}
		
		// Centres the title on the camera, then subtracts the rectangle's 170 offset to get a
		// local x.
		titleText.setPosition(activity.getCameraWidth() / 2 - titleText.getWidth() / 2 - 170, 20);
		// Row y values step by about 80 (78, 164, 246, 326, 408) to sit beside the sprite pairs;
		// the last row starts at x 80, not 100.
		mainText1.setPosition(100, 78);
		mainText2.setPosition(100, 164);
		mainText3.setPosition(100, 246);
		mainText4.setPosition(100, 326);
		mainText5.setPosition(80, 408);
	}
}
