/*
 * Builds a settings menu with music and sound volume sliders and a two-way language switch, drawn
 * over a background and localized by the profile's language flag. createSettingsScene adds the
 * menu items, a menu animator that places each item by ID, and one slider sprite per item. The
 * change*Slider methods move a slider and write the matching value to the sound manager or
 * profile. Item positions exist only after buildScene runs the animator, so the slider calls must
 * come after it.
 */
package com.renralin.Scenes;

import com.renralin.MainActivity;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;

public class SettingsScene extends MenuScene {

	/**
	 * slideBorderX is taken off the track width to get the slider's travel, and borderX is the
	 * screen x where that travel starts.
	 */
	private final int slideBorderX = 100;
	private final int borderX = 375;
	/**
	 * y1, y2 and y3 are the rows of the music, sound and language controls; y1 is also the row of
	 * the caption text.
	 */
	private final float y1 = 119;
	private final float y2 = 261;
	private final float y3 = 416;
	private Sprite text;
	SpriteMenuItem lang;
	SpriteMenuItem music ;
	SpriteMenuItem sound;
	Sprite musicSlider;
	Sprite soundSlider;
	Sprite langSlider;
	MainActivity activity;

	
	public SettingsScene(MainActivity activity){
		super(activity.mCamera);
		this.activity = activity;
		
	}
	
	public void createSettingsScene() {
		// Only menu items are cleared, so each call attaches a new background and new sliders on
		// top of earlier ones.
		clearMenuItems();
		attachChild(new Sprite(0, 0, activity.textureManager.textures[83]));
		if(activity.getProfile().isRussian()){
			text = new Sprite(150, y1, activity.textureManager.textures[81]);
			addItemToMenu(new SpriteMenuItem(11,activity.textureManager.textures[103]));
			addItemToMenu(new SpriteMenuItem(4,activity.textureManager.textures[107]));	
		}
		else{
			text = new Sprite(161, y1, activity.textureManager.textures[50]);
			addItemToMenu(new SpriteMenuItem(11,activity.textureManager.textures[9]));
			addItemToMenu(new SpriteMenuItem(4,activity.textureManager.textures[6]));
		}
		
		attachChild(text);
		
		lang = new SpriteMenuItem(29, activity.textureManager.textures[8]);
		addItemToMenu(lang);
		music = new SpriteMenuItem(9, activity.textureManager.textures[7]);
		addItemToMenu(music);
		sound = new SpriteMenuItem(10, activity.textureManager.textures[7]);
		addItemToMenu(sound);
		
		// IDs 4 and 11 are the two localized items; 9, 10 and 29 are the music, sound and language
		// tracks. Only positions are set, and buildAnimations stays empty, so nothing moves.
		setMenuAnimator(new IMenuAnimator() {

			@Override
			public void prepareAnimations(ArrayList<IMenuItem> pMenuItems,
					float pCameraWidth, float pCameraHeight) {
				for (int i = 0; i < pMenuItems.size(); i++) {
					IMenuItem item = pMenuItems.get(i);
					if (item.getID() == 4) {
						item.setPosition(24, 654);
					} else if (item.getID() == 11) {
						item.setPosition(433, 516);
					} else if (item.getID() == 9) {
						item.setPosition(353, y1);
					} else if (item.getID() == 10) {
						item.setPosition(353, y2);
					} else if (item.getID() == 29) {
						item.setPosition(353, 407);
					}
				}
			}

			@Override
			public void buildAnimations(ArrayList<IMenuItem> pMenuItems,
					float pCameraWidth, float pCameraHeight) {

			}
		});
		
		musicSlider = createSlider(music);
		soundSlider = createSlider(sound);
		langSlider = createSlider(lang);
		
		attachChild(musicSlider);
		attachChild(soundSlider);
		attachChild(langSlider);
		

		// buildScene runs the animator, so the tracks have their final X before the calls below
		// read lang.getX().
		buildScene();
		// The stored 0..1 volume becomes an offset along the track: the slider is still at x 0, so
		// the offset is (track width − slider width) × volume. changeMusicSlider then derives the
		// volume again and stores it.
		changeMusicSlider(musicSlider.getX() + (music.getWidth() - musicSlider.getWidth()) * activity.getSoundGameManager().getMusicVolume());
		changeSoundSlider(soundSlider.getX() + (sound.getWidth() - soundSlider.getWidth()) * activity.getSoundGameManager().getSoundVolume());
		if(activity.getProfile().isRussian()){
			// 0 lies left of the midpoint, so the knob goes left and Russian stays set; the
			// English branch passes lang's right edge, which is past the midpoint.
			changeLangSlider(0);
		}
		else {
			changeLangSlider(lang.getX()+lang.getWidth());
		}
		
	}

	/**
	 * pTouchX is an offset along the track. With a track 400 wide the travel is 300: 150 puts the
	 * slider at 525 and sets volume 0.5; -10 clamps to 375 (0); 350 clamps to 675 (1.0).
	 */
	public void changeMusicSlider(float pTouchX) {
		float sliderX = 0;
		if (pTouchX > 0 && pTouchX < (sound.getWidth() - slideBorderX)) {
			sliderX = borderX + pTouchX;
		} else if (pTouchX <= 0) {
			sliderX = borderX;
		} else if (pTouchX >= sound.getWidth() - slideBorderX) {
			sliderX = borderX + sound.getWidth() - slideBorderX;
		}
		musicSlider.setPosition(sliderX, y1);
		// The bounds use sound's width in both slider methods; both tracks come from texture 7.
		activity.getSoundGameManager().setMusicVolume((sliderX-borderX)/(music.getWidth() - slideBorderX));
	}
	/**
	 * Same mapping as changeMusicSlider, on row y2, storing the sound volume.
	 */
	public void changeSoundSlider(float pTouchX) {
		float sliderX = 0;
		if (pTouchX > 0 && pTouchX < (sound.getWidth() - slideBorderX)) {
			sliderX = borderX + pTouchX;
		} else if (pTouchX <= 0) {
			sliderX = borderX;
		} else if (pTouchX >= sound.getWidth() - slideBorderX) {
			sliderX = borderX + sound.getWidth() - slideBorderX;
		}
		soundSlider.setPosition(sliderX, y2);
		activity.getSoundGameManager().setSoundVolume((sliderX-borderX)/(music.getWidth() - slideBorderX));
	}
	/**
	 * The left half selects Russian and the right half English, with the knob 37 px in from the
	 * left edge or 33 px in from the right edge. A value exactly at the midpoint matches neither
	 * branch, leaving the flag unchanged and the knob at x 0.
	 */
	public void changeLangSlider(float pTouchX) {
		float sliderX = 0;
		if (pTouchX < lang.getWidth()/2) {
			sliderX = lang.getX()+37;
			activity.getProfile().setRussian(true);
		} else if (pTouchX > lang.getWidth()/2) {
			sliderX = (lang.getX()+lang.getWidth()) - langSlider.getWidth() - 33;
			activity.getProfile().setRussian(false);
		}
		langSlider.setPosition(sliderX, y3);
	}

	private void addItemToMenu(SpriteMenuItem item) {
        // Scale comes from the game scene manager before the item is added and made touchable.
        activity.getGameSceneManager().setDefaultScale(item);
		
		addMenuItem(item);
		registerTouchArea(item);
	}
	
	private void buildScene() {

		buildAnimations();
		setBackgroundEnabled(true);
		setTouchAreaBindingEnabled(true);
		// Touches on the registered items are handled by the game scene manager.
		setOnAreaTouchListener(activity.getGameSceneManager());

	}
	private Sprite createSlider(SpriteMenuItem type){
		Sprite slider;
		// The language track (ID 29) gets its own knob texture.
		if (type.getID()== 29) {
			slider = new Sprite(0, 0,activity.textureManager.textures[53] );
		} else {
			slider = new Sprite(0, 0,activity.textureManager.textures[52] );	
		}
		return slider;
	}

}
