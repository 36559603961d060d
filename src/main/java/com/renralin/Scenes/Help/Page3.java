/*
 * Builds the cart-fullness help panel: a transparent rectangle with a title, one black body text
 * and three sprites, in Russian or English depending on the player profile. The constructor
 * creates the texts, calls update() to fill and place them, then attaches texts before sprites.
 * update() can run again to switch language, centring only the title.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page3 extends PageHelp{
	MainActivity activity;
	ChangeableText titleText;
	ChangeableText mainText;
	public Page3(MainActivity mainActivity){
		// Children use panel-relative coordinates, so every sprite and text position below is
		// offset by (170, 94) on screen.
		rect = new Rectangle(170, 94, 944, 516);
		rect.setAlpha(0);
		activity = mainActivity;
		titleText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(65),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$", 300);
		titleText.setColor(0.95294124f, 0.8078432f, 0);
		// update() replaces this starting string; the 300-character cap bounds every string set
		// there.
		mainText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопхрстуфцчшщьъыйэюяT0123456789.$", 300);
		mainText.setColor(0f, 0f, 0f);
		// Needs both texts to exist, since it sets and positions each of them.
		update();
		
		
		rect.attachChild(titleText);
		
		rect.attachChild(mainText);
		
		// The three sprites are attached after the texts, so they draw above them where they
		// overlap.
		rect.attachChild(new Sprite(638, 170, activity.textureManager.textures[162]));
		rect.attachChild(new Sprite(746, 114,  activity.textureManager.textures[140]));
		rect.attachChild(new Sprite(692, 344, activity.textureManager.textures[164]));
	}
	@Override
	public void update(){
		if (activity.getProfile().isRussian()){
			titleText.setText("Управление в игре");
			mainText.setText("  Тележка не бездонная. Вот это \nиндикатор наполненности тележки,\n следи за ним, ведь если тележка\n   будет набита до краев, ты не\nсможешь ловить новые камни. Чтобы \n  разгрузить её нажми по тележке.");
		} else {
			titleText.setText("Game control");
			mainText.setText("     Cart is not bottomless. This is\n   show you cart’s fullness. Watch it,\n    if cart is fully filled, you can’t\n    catch new stones. Tab at cart\n            to unload it.");
		}
		// The title's x is recomputed from its width each time, so a longer Russian title still
		// ends up centred on the screen.
		titleText.setPosition(activity.getCameraWidth()/2-titleText.getWidth()/2-170, 20);
		// The body stays left-aligned at a fixed x of 30 in both languages.
		mainText.setPosition(30, 92);		
	}

}
