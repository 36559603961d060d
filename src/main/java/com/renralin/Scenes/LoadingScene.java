/*
 * Shows a loading screen: a backdrop image, an orange progress rectangle over a stripe image, and
 * an optional centered hint line. The constructor loads both images into their own atlas, so
 * createLoadingScene can build sprites right away. Callers then grow the bar with updateBarWidth
 * up to getBarWidth, and remove the bar or unload the atlas when done.
 */
package com.renralin.Scenes;

import com.renralin.MainActivity;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class LoadingScene extends Scene{
	 private TextureRegion Preloader_TR, Preloader_TR1;
	 private Sprite Preloader_SP, Preloader_SP1;
	 private BitmapTextureAtlas  Preloader_Texture;
	 private ChangeableText helpText;

	MainActivity activity;
	private Rectangle bar;
	private final int yCoord = 515;
	private float barWidth;
	
	public LoadingScene(MainActivity pActivity) {
		super();
		activity = pActivity;
		//Создаем текстуру
		Preloader_Texture = new BitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		//Создаем текстурный регион
		Preloader_TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Preloader_Texture, activity.context, "loading.png", 2, 2);
		Preloader_TR1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Preloader_Texture, activity.context, "loading1.png", 2, 804);	
		pActivity.getEngine().getTextureManager().loadTextures(Preloader_Texture); //Грузим текстуру
		
	}
	
	public void createLoadingScene() {
		Preloader_SP=new Sprite(0, 0, Preloader_TR);//Создаем спрайт
		Preloader_SP1=new Sprite(196, 282, Preloader_TR1);//Создаем спрайт-полосу
		// Attach order sets drawing order: the stripe first, then the bar over it, then
		// Preloader_SP on top.
		attachChild(Preloader_SP1);
		addProgressBar();
		attachChild(Preloader_SP);
	}

	
	public BitmapTextureAtlas getTextureAtlas() { return Preloader_Texture;}

	public void showTextOnScene(String text) {
		
		// Created once on first use and reused afterwards; its 200-character capacity limits the
		// messages it can show.
		if (helpText == null) {
			helpText = new ChangeableText(0, 0,  activity.getFontsManager().getFontBySize(45),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ",200);
			helpText.setColor(255.0f / 255.0f, 215.0f / 255.0f, 106.0f / 255.0f);
			attachChild(helpText);
		}
		helpText.setText(text);
		// Re-centered after every change, because the width depends on the new text.
		helpText.setPosition(activity.getCameraWidth()/2-helpText.getWidth()/2, yCoord);
	}
	
	//===========================================================================
	public void addProgressBar() {
		bar = new Rectangle(194, 280, 880, 210);
		bar.setColor(255.0f / 255.0f, 154.0f / 255.0f, 0.0f / 255.0f);
		bar.setAlpha(1.0f);
		// The full 880-pixel width is saved before the bar shrinks to zero, so callers can scale
		// progress against getBarWidth.
		barWidth = bar.getWidth();
		bar.setWidth(0);
		attachChild(bar);
	}
	public float getBarWidth() { return barWidth;}
	/**
	 * Requires addProgressBar to have run first, otherwise bar is still null.
	 */
	public void updateBarWidth(int width) {bar.setWidth(width);}	
	public void removeBar() {bar.detachSelf();}
	public Rectangle getBar() { return bar;}
	//===========================================================================
	public void unloadTexture(){ activity.getTextureManager().unloadTexture(Preloader_Texture);}
	public void loadTexture(){ activity.getTextureManager().loadTexture(Preloader_Texture);
							   activity.textureManager.waitUntilTextureLoaded(Preloader_Texture);	
	}
}
