/*
 * Builds the obstacles help panel: a transparent rectangle holding a title, two black body texts
 * and two sprites, with Russian or English text chosen from the player profile. The constructor
 * creates the texts, calls update() to fill and place them, then attaches sprites and texts to the
 * rectangle. update() sets the text before positioning because the title's centring reads its new
 * width.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page11 extends PageHelp{
	MainActivity activity;
	ChangeableText titleText;
	ChangeableText mainText;
	ChangeableText mainText1;
	public Page11(MainActivity mainActivity){
		// Children are placed relative to the panel's top-left at (170, 94), which is why update()
		// subtracts 170 when centring the title on the screen.
		rect = new Rectangle(170, 94, 944, 516);
		// Zero alpha hides the panel's own fill so only the attached sprites and texts show.
		rect.setAlpha(0);
		activity = mainActivity;
		// update() replaces this starting string before anything is drawn; the last argument caps
		// the text at 300 characters, so every string set in update() has to fit within that.
		titleText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(65),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзихклмнопрстуфцчшщьъыйэюяT0123456789.$", 300);
		titleText.setColor(0.95294124f, 0.8078432f, 0);
		mainText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$", 300);
		mainText.setColor(0f, 0f, 0f);
		mainText1 = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклхмнопрстуфцчшщьъыйэюяT0123456789.$", 300);
		mainText1.setColor(0f, 0f, 0f);
		// Must come after all three texts are created, since it sets and positions each one.
		update();
		// Sprites are attached before the texts, so the texts draw over them where they overlap.
		rect.attachChild(new Sprite(702, 243, activity.textureManager.textures[170]));
		rect.attachChild(new Sprite(810, 420,  activity.textureManager.textures[172]));
		rect.attachChild(titleText);
		rect.attachChild(mainText);
		rect.attachChild(mainText1);
	}
	@Override
	public void update(){
		if (activity.getProfile().isRussian()){
			titleText.setText("Препятствия");
			mainText.setText("   Этот маленький кусок льда не так прост. Если\n тележка наткнется на него, то тут же остановится.\n Заставить тележку двигаться, можно нажав на нее\n4 раза. Костерок уменьшит количество нажатий до 2.\n Летающая тележка не подвластна примерзанию!");
			mainText1.setText("Смола такая липкая! Если тележка наедет на нее, то\n тут же остановится. Заставить тележку двигаться,\n можно нажав на нее 4 раза. Тележка панк уменьшит\nколичество нажатий до 2. Летающая тележка\n                      не подвластна прилипанию!");
		} else {
			titleText.setText("Obstacles");
			mainText.setText("It small piece of ice is not as simple as it seems. If cart\n    run into it, it immediately stop. To make cart go\n    again you can by touch it 4 times. Bonfire can\n      decrease amount of touch to 2. The flying\n         cart is not affected by freezing.");
			mainText1.setText("   Resin is so sticky. If cart runs into it, it immediately\nstop. To make cart go again you can by touch it 4 times.\n   The punk cart can decrease amount of touch to 2.\n        The flying cart is not affected by gum.");
		}
		// With a camera 1280 wide and a title 300 wide, x = 640 - 150 - 170 = 320 inside the
		// panel, which is 490 on screen, so the title sits centred.
		titleText.setPosition(activity.getCameraWidth()/2 - titleText.getWidth()/2f - 170f, 20);
		mainText.setPosition(30, 71);
		mainText1.setPosition(30, 313);
	}

}
