/*
 * Builds the help page on obstacles: a transparent 944×516 rectangle at (170, 94) holding a
 * centred title, two body paragraphs and two sprites. The texts are created first, filled and
 * positioned by update() for the profile's language, and then attached to rect together with the
 * sprites. update() can be rerun to swap the wording, after which only the title is re-centred.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page10 extends PageHelp{
	
	MainActivity activity;

	ChangeableText titleText;
	ChangeableText mainText;
	ChangeableText mainText1;

	public Page10(MainActivity iActivity){
		
	    rect = new Rectangle(170, 94, 944, 516);
		rect.setAlpha(0.0f);

		activity = iActivity;
		titleText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(65), "abcdefghijklmnopqrstuvwxyzабвгдеёжзикхлмнопрстуфцчшщьъыйэюяT0123456789.$", 300);
		titleText.setColor(0.95294125f, 0.80784314f, 0.0f);
		
		mainText = new ChangeableText(0, 0,	activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзикхлмнопрстуфцчшщьъыйэюяT0123456789.$", 300);
		mainText.setColor(0.0f, 0.0f, 0.0f);
		
		// Second paragraph, shown below the first; update() gives both their fixed positions.
		mainText1 = new ChangeableText(0, 0,	activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзикхлмнопрстуфцчшщьъыйэюяT0123456789.$", 300);
		mainText1.setColor(0.0f, 0.0f, 0.0f);
		// Must run after activity and all three texts are set, since it reads the profile and
		// writes each text.
		update();

		// The sprites are attached before the texts, so the texts are drawn over them.
		rect.attachChild(new Sprite(250, 64, activity.textureManager.textures[166]));
		rect.attachChild(new Sprite(214, 448, activity.textureManager.textures[171]));
		
		rect.attachChild(titleText);
		rect.attachChild(mainText);
		rect.attachChild(mainText1);	
	}
	
	public void update(){
		
		// The Russian paragraphs run five lines each and the English ones four; the line breaks
		// and leading spaces inside the strings do the visual centring of each line.
		if (activity.getProfile().isRussian()){
			titleText.setText("Препятствия");
			mainText.setText("  Брр… Прохладно! Облако холода, останавливает и\n" +
					" через какое-то время уничтожает камни. Магическая\n" +
					"   тележка и костерок позволят увеличить время\n" +
					"сохранения камня в два раза. А если использовать их\n" +
					"     вместе, то время увеличится аж в 5 раз!");
			mainText1.setText(" Как скользко!  Тележка начинает ехать так быстро,\n" +
					" что тяжело поймать камень. Тележка панк или соль\n" +
					"   позволит уменьшить проскальзывание. А если\n" +
					" использовать и то и то, то проскальзывание совсем\n" +
					"      исчезнет. Летающей тележки лед нипочем!");
		} else {
			titleText.setText("Obstacles");
			mainText.setText("  Brr… It’s cold! The cold stop stones and destroys\n" +
					"    them after a while. You can double stone’s life\n" +
					"     time by using magic cart or bonfire. Together\n" +
					"       they increase stone life time to 5 times.");
			mainText1.setText("    Slippery! The cart begin go so fast that difficult\n" +
					" to catch a stone! To slow cart use salt or punk cart.\n" +
					"  Together they make slippage disappeared at all. The\n" +
					"         flying cart is not affected by ice.");
		}

		// Centring uses the new title width; subtracting 170, rect's x, converts the camera centre
		// into rect-local coordinates.
		titleText.setPosition(activity.getCameraWidth()/2 - titleText.getWidth()/2 - 170, 20);
		
		// The body texts keep fixed left positions whatever their length, so the first paragraph
		// has to fit between y 80 and y 315, where the second begins.
		mainText.setPosition(30, 80);
		mainText1.setPosition(30, 315);
		
	}
	


}
