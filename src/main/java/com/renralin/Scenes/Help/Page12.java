/*
 * Builds the fire-obstacle help panel: a transparent rectangle with a title, two black body texts
 * and one sprite, in Russian or English depending on the player profile. The constructor creates
 * the texts, lets update() fill and place them, then attaches everything. Each update() call
 * rewrites all three strings and positions for the current language.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page12 extends PageHelp{
	MainActivity activity;
	ChangeableText titleText;
	ChangeableText mainText;
	ChangeableText mainText1;
	public Page12(MainActivity mainActivity){
		rect = new Rectangle(170, 94, 944, 516);
		rect.setAlpha(0);
		activity = mainActivity;
		// Each text can hold at most 300 characters; the starting string is overwritten by
		// update().
		titleText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(65),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклхмнопрстуфцчшщьъыйэюяT0123456789.$", 300);
		titleText.setColor(0.95294124f, 0.8078432f, 0);
		mainText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнхопрстуфцчшщьъыйэюяT0123456789.$", 300);
		mainText.setColor(0f, 0f, 0f);
		mainText1 = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(35),
				"abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмхнопрстуфцчшщьъыйэюяT0123456789.$", 300);
		mainText1.setColor(0f, 0f, 0f);
		// Runs before attaching, so the texts already hold their final content and positions when
		// added.
		update();
		// Attached first, so the texts drawn after it appear on top.
		rect.attachChild(new Sprite(318, 294, activity.textureManager.textures[168]));
		rect.attachChild(titleText);
		rect.attachChild(mainText);
		rect.attachChild(mainText1);
	}
	@Override
	public void update(){
		if (activity.getProfile().isRussian()){
			titleText.setText("Препятствия");
			mainText.setText(" Берегись огня! Если тележка наедет на огонь, она\n загорится,и начнут уменьшаться набранные очки.\nКо всему в придачу,огонь еще и замедлит тележку.");
			mainText1.setText("Золотая тележка не будет замедляться, но очки все\nравно будут сниматься. Огнетушитель спасет тележку\n  от уменьшения очков. Если использовать золотую\n      тележку и огнетушитель, очки не будут\n  уменьшаться, и тележка не будет замедляться.\nЛетающая тележка не подвластна воздействию огня.");
		} else {
			titleText.setText("Obstacles");
			// In English a sentence runs from the end of this string into the start of mainText1,
			// so the two strings must be edited together.
			mainText.setText("  Be careful with fire! If cart run into it, it starts burn\n   and decreases points you earned. Also fire slows\n     cart. The gold cart does not slow, but points");
			mainText1.setText("    will decrease. The fire extinguisher rescue cart\n      from point\u2019s decrease. If use them together\n        points not decrease and cart not slow. \n        The flying cart is not affected by fire.");
		}
		// Subtracting 170 cancels the panel's x offset so the title is centred on the screen, not
		// on the panel.
		titleText.setPosition(activity.getCameraWidth()/2 - titleText.getWidth()/2f-170f,20);
		mainText.setPosition(30, 83);
		// Both body texts keep fixed positions in either language; only the title's x depends on
		// the text width.
		mainText1.setPosition(30, 203);
	}

}
