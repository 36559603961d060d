/*
 * Builds a static screen of a background image, a centred block of black text and four tappable
 * sprite buttons, choosing textures and text by the profile's Russian flag. createDonateScene must
 * run before the scene is shown, since it creates every child, and getDetailsText and
 * setDetailsText rely on the text object it makes. Touches on the registered buttons go to the
 * game scene manager, which gets each item along with the ID passed to its constructor.
 */
package com.renralin.Scenes;

import com.renralin.MainActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class DonateScene extends Scene
{
	private SpriteMenuItem backBtn, donateBtn1, donateBtn2, donateBtn3, donateBtn4;
	private ChangeableText detailsText;

	MainActivity activity;

	public DonateScene(MainActivity activity) {
		this.activity = activity;
	}

	public void createDonateScene() { 
		attachChild(new Sprite(0,0,activity.textureManager.textures[82]));
		// The first string is only starting content and is replaced by setText below; 300 is the
		// character capacity handed to ChangeableText.
		detailsText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфцчшщьъыйэюяT0123456789.$", 300);

		if(activity.getProfile().isRussian())
		{
			donateBtn1 = new SpriteMenuItem(18, activity.textureManager.textures[114]);
			donateBtn2 = new SpriteMenuItem(22, activity.textureManager.textures[113]);
			donateBtn3 = new SpriteMenuItem(23, activity.textureManager.textures[112]);
			backBtn = new SpriteMenuItem(4, activity.textureManager.textures[111]);
			detailsText.setText(" Каждый день открывается новый уровень.\n   10 дней и у вас полная версия игры.\n   Не хочешь ждать? Нравится игра?\n      Вознагради разработчиков,\n    и получи всю игру уже сегодня!");	
			
		}
		else
		{
			donateBtn1 = new SpriteMenuItem(18, activity.textureManager.textures[22]);
			donateBtn2 = new SpriteMenuItem(22, activity.textureManager.textures[21]);
			donateBtn3 = new SpriteMenuItem(23, activity.textureManager.textures[20]);
			backBtn = new SpriteMenuItem(4, activity.textureManager.textures[19]);

			detailsText.setText("    Every day you will get a new level.\n After 10 day you will have the whole game.\n  If you like the game, reward developers \n     and get the whole game today!\n         Make developers happy!");		
		}

		// Centring comes after setText because getWidth depends on the text just set: x is half
		// the camera width minus half the text width.
		detailsText.setPosition(activity.getCameraWidth() / 2 - detailsText.getWidth() / 2, 38);
		detailsText.setColor(0f, 0f, 0f);

		donateBtn1.setPosition(222,400);
		addItemToMenu(donateBtn1);

		donateBtn2.setPosition(714,552);
		addItemToMenu(donateBtn2);

		donateBtn3.setPosition(718,284);
		addItemToMenu(donateBtn3);

		backBtn.setPosition(160, 664);
		addItemToMenu(backBtn);

		attachChild(detailsText);

		buildScene();
	}

	/**
	 * Scales the item through the game scene manager, attaches it and registers it for touches;
	 * without registerTouchArea the button would draw but never receive a touch.
	 */
	private void addItemToMenu(SpriteMenuItem item)
	{
		activity.getGameSceneManager().setDefaultScale(item);
		attachChild(item);
		registerTouchArea(item);
	}

	private void buildScene()
	{
		setBackgroundEnabled(true);
		// Touch area binding keeps a touch that began on a button routed to that button while it
		// continues.
		setTouchAreaBindingEnabled(true);
		setOnAreaTouchListener(activity.getGameSceneManager());
	}
	public ChangeableText getDetailsText() {
		return detailsText;
	}
	public void setDetailsText(String text) {
		this.detailsText.setText(text);
	}
}
