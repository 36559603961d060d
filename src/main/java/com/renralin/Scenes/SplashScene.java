/*
 * Shows a loading screen. The constructor loads one image into its own 2048×1024 texture atlas.
 * createSplashScene turns that image into a sprite background and adds a yellow progress bar;
 * callers then grow the bar and change a red status line while loading goes on. The constructor
 * must run before createSplashScene. The bar methods also need createSplashScene or addProgressBar
 * to run first, because bar is null until then.
 */
package com.renralin.Scenes;

import com.renralin.MainActivity;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene{
	// ===========================================================
	// Fields
	// ===========================================================
	
	private Sprite Preloader_SP;
	private BitmapTextureAtlas Preloader_Texture;
	private TextureRegion Preloader_TR; 
	private Rectangle bar;
	private ChangeableText helpText;
	/**
	 * Full width the bar reaches when loading is done (400 from addProgressBar), kept here because
	 * the visible bar starts at zero width.
	 */
	private float barWidth;
	/**
	 * Shared row for the progress bar and the status text, so the text is drawn on the bar's line.
	 */
	private final int yCoord = 700;	
	MainActivity activity; 
	// ===========================================================
	// Constructors
	// ===========================================================
	
	public SplashScene(MainActivity mainActivity,String imageSource){		
		activity = mainActivity; 
		Preloader_Texture = new BitmapTextureAtlas(2048,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The region is taken 2 pixels in from the atlas corner, and it is created before the
		// atlas is loaded on the next line.
		Preloader_TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Preloader_Texture, activity.context, imageSource, 2, 2);						
		mainActivity.getEngine().getTextureManager().loadTextures(Preloader_Texture);		
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	//==========================================================
	//Main Scene methods 
	//===========================================================
	
	public void createSplashScene(){
		Preloader_SP = new Sprite(0, 0,Preloader_TR);
		this.setBackground(new SpriteBackground(Preloader_SP));
		addProgressBar(); 
	}
	//==========================================================
	//Texture Methods
	//===========================================================
	public BitmapTextureAtlas getTextureAtlas(){
		return Preloader_Texture;
	}
	
	//==========================================================
	//Bar methods 
	//===========================================================
	public void showTextOnScene(String string){
		if(helpText==null){
			// Created on the first call only. The placeholder's length fixes how many characters
			// later setText calls can show.
			helpText = new ChangeableText(0,0,activity.getFontsManager().getFontBySize(45),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
			helpText.setColor(1, 0, 0);
			attachChild(helpText);
		}
		helpText.setText(string);
		// Re-centred after every setText because the width follows the string: a camera width of
		// 1280 and a text width of 300 give x = 490.
		helpText.setPosition(activity.getCameraWidth()/2-helpText.getWidth()/2, yCoord);
	}
	
	public void addProgressBar(){
		bar = new Rectangle(500, yCoord, 400, 30);
		bar.setColor(1, 1, 0);
		bar.setAlpha(0.8f);
		// The width is read before it is zeroed, so getBarWidth still returns the 400 target.
		// Callers scale progress into 0..getBarWidth and pass the result to updateBarWidth.
		barWidth = bar.getWidth();
		bar.setWidth(0);
		attachChild(bar);
	}
	
	public float getBarWidth(){
		return barWidth; 
	}
	public void updateBarWidth(int width){
		bar.setWidth(width);
	}
	
	public void removeBar(){
		bar.detachSelf();
	}
	
	public Rectangle getBar(){
		return bar ; 
	}
}
