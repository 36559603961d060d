/*
 * Builds one help page: a transparent 944×516 rectangle at (170, 94) holding a title, one body
 * paragraph and two sprites, with the wording chosen by the profile's language. The constructor
 * creates the texts, fills and places them through update(), and only then attaches everything to
 * rect. update() can be called again later to switch language and re-centre.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page1 extends PageHelp{
	
	MainActivity activity;

	ChangeableText titleText;
	ChangeableText mainText;

	public Page1(MainActivity iActivity){
		
		rect = new Rectangle(170, 94, 944, 516);
		rect.setAlpha(0.0f);
	
		activity = iActivity;
		// The initial string is replaced at once by update(); the last argument, 300, caps how
		// many characters this text can hold later.
		titleText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(65), 
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфцчшщхьъыйэюяT0123456789.$", 300);
		titleText.setColor(0.95294125f, 0.80784314f, 0.0f);
		
		mainText = new ChangeableText(0, 0,	activity.getFontsManager().getFontBySize(35), 
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфцчхшщьъыйэюяT0123456789.$", 300);
		mainText.setColor(0.0f, 0.0f, 0.0f);
		update();

		rect.attachChild(titleText);
		rect.attachChild(mainText);	
		rect.attachChild(new Sprite(441, 259, activity.textureManager.textures[150]));
	
		rect.attachChild(new Sprite(369, 346, activity.textureManager.textures[164]));
	}
	
	public void update(){
		
		if (activity.getProfile().isRussian()){
			titleText.setText("Поимка сокровищ");
			mainText.setText(" Обрати внимание…Сокровища падают сверху!\n" +
					"Разве это не чудесно! Скорей хватай тележку и\n" +
					"                  лови их!");
		} else {
			titleText.setText("The treasures catch");
			mainText.setText("       Attention! Treasures falling down!\n" +
					"It’s awesome, isn’t it? Hurry to take a cart and\n" +
					"               catch them!");		
		}
		
		// Centring is computed after setText because the width depends on the new string.
		// Subtracting 170, rect's x, turns the camera centre into rect-local coordinates: for a
		// camera 1280 wide and a text 400 wide, x = 640 - 200 - 170 = 270.
		titleText.setPosition(activity.getCameraWidth()/2 - titleText.getWidth()/2 - 170, 20);	
		mainText.setPosition(activity.getCameraWidth()/2 - mainText.getWidth()/2 - 170, 92);		
	}
	
}
