/*
 * Builds the tilt-control help panel: a transparent rectangle holding a title, one centred black
 * body text and a sprite, in Russian or English depending on the player profile. update() sets
 * both texts, then centres each on the screen using its new width.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page2 extends PageHelp{
	MainActivity activity;
	ChangeableText titleText;
	ChangeableText mainText;
	public Page2(MainActivity mainActivity){
		rect = new Rectangle(170, 94, 944, 516);
		rect.setAlpha(0);
		activity = mainActivity;
		titleText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(65),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$", 300);
		titleText.setColor(0.95294124f, 0.8078432f, 0);
		// The 300-character cap covers both language versions set in update().
		mainText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$", 300);
		mainText.setColor(0f, 0f, 0f);
		update();
		
		
		rect.attachChild(titleText);
		
		rect.attachChild(mainText);
		
		// Added after the texts, so it draws over them where they overlap.
		rect.attachChild(new Sprite(369, 346, activity.textureManager.textures[164]));
	}
	@Override
	public void update(){
		if (activity.getProfile().isRussian()){
			titleText.setText("Управление в игре");
			mainText.setText("При наклоне устройства направо, тележка поедет..\n внимание… направо! при наклоне налево, тележка\n               поедет налево.");
		} else {
			titleText.setText("Game control");
			mainText.setText("    When you tilt device to the right cart will go…\nattention… to the right! When you tilt device to the left\n            cart will go to the left!");
		}
		titleText.setPosition(activity.getCameraWidth()/2-titleText.getWidth()/2-170, 20);
		// Unlike the title, this body text is also centred: a 700-wide text on a 1280-wide camera
		// gives 640 - 350 - 170 = 120 inside the panel.
		mainText.setPosition(activity.getCameraWidth()/2-mainText.getWidth()/2-170, 92);		
	}

}
