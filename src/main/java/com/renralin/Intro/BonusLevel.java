/*
 * Shows one bonus-level intro scene with an animated stone that the player taps to continue.
 * addButtonsToScene attaches the looping inactive stone and registers it as a touch area. A
 * touch-down calls activateMainStone, which unregisters every touch area, replaces the stone with
 * the activation animation and calls skipIntro once that animation ends.
 */
package com.renralin.Intro;

import com.renralin.IntroScreen;
import com.renralin.MainActivity;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class BonusLevel extends IntroScreen {
	private AnimatedSprite mainStoneActivated, mainStoneDiactivated;
	/**
	 * AnimatedSprite.animate takes these as the time per frame in milliseconds, so both animations
	 * run at 200 ms per frame.
	 */
	private final int animSpeedDiactivate = 200, animSpeedActivate = 200; 
	public BonusLevel(){}
	public BonusLevel(MainActivity act) {
		activity = act;
		scenesList = new LinkedList<Scene>();
	}
	@Override
	public void createSceneList() {
		// Clearing first keeps repeated calls from stacking up duplicate scenes.
		scenesList.clear();
		scenesList.add(createScene(activity.textureManager.textures[122]));
	}
	private void activateMainStone(){
		// Drop every touch area so the stone can only be activated once
		synchronized (scene.getTouchAreas()) {
		// The areas are copied first because unregistering while iterating the live touch-area
		// list would change it mid-loop.
		CopyOnWriteArrayList<Scene.ITouchArea> tchList = new CopyOnWriteArrayList<Scene.ITouchArea>();
		for(Scene.ITouchArea tch : scene.getTouchAreas()) tchList.add(tch);
		for(Scene.ITouchArea tch : tchList) scene.unregisterTouchArea(tch);
		}
		mainStoneDiactivated.detachSelf();
		mainStoneActivated = new AnimatedSprite(0, 0, activity.textureManager.animatedTextures[49]);
		mainStoneActivated.setPosition(416, 22);
		scene.attachChild(mainStoneActivated);
		// The false argument plays the activation frames only once, so onAnimationEnd fires
		// exactly once and leads into skipIntro.
		mainStoneActivated.animate(animSpeedActivate, false, new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationEnd(final AnimatedSprite s) {
				skipIntro();
			}
		});
	};
	@Override
	public void addButtonsToScene() {
		mainStoneDiactivated = new AnimatedSprite(0, 0, activity.textureManager.animatedTextures[50]) {
			@Override
			public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				// Only the down action triggers activation; returning true still consumes move and
				// up events.
				if(sceneTouchEvent.isActionDown()){
					activateMainStone();
				}
				return true;
			}
		};
		mainStoneDiactivated.setPosition(538, 220);
		mainStoneDiactivated.animate(animSpeedDiactivate);
		scene.attachChild(mainStoneDiactivated);
		scene.registerTouchArea(mainStoneDiactivated);
	}
}
