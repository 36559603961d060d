/*
 * Subclasses build each scene with createScene and fill scenesList in createSceneList. nextScene
 * walks that list through an iterator kept across taps and hands each scene to the engine. When
 * the list runs out, skipIntro marks the intro finished and starts the running level. stopIntro
 * clears the list, so createSceneList must run again before the intro can be shown again.
 */
package com.renralin;

import java.util.Iterator;
import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Shows an intro as a sequence of scenes. Each tap advances one scene, and after the last one
 * the level starts through stopIntro.
 */
public abstract class IntroScreen {
	
	protected Iterator<Scene> scenesIterator;
	protected LinkedList<Scene> scenesList;
	protected MainActivity activity;
	protected Scene scene;
	/**
	 * Set only by skipIntro or setFinished; nothing here resets it when the intro is rebuilt.
	 */
	private boolean finished = false;
	
	public LinkedList<Scene> getscenesList(){
		return scenesList;
	}
	
	
	public void addToscenesList(Scene scene){
		scenesList.add(scene);
	}

	/**
	 * Installs the listener on the scene field only, which is the most recently created scene.
	 */
	public void initTouchListener(){
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			// A press on the scene advances once per tap. Returning false leaves the event
			// unconsumed.
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.isActionDown()) nextScene();
				return false;
			}
		});
		scene.setTouchAreaBindingEnabled(true);
	}
	
	public void nextScene(){
		// The iterator is created on first use. scenesList must not change while the iterator is
		// live, or next throws ConcurrentModificationException.
		if(scenesIterator==null)setScenesIterator();
		// With three scenes, the first three calls show them in order and the fourth call ends the
		// intro.
		if(scenesIterator.hasNext()) setScene(scenesIterator.next());
		else skipIntro();
			
	}
	
	public void skipIntro(){
		finished = true;
		// Dropping the iterator makes a later nextScene start again from the head of whatever the
		// list then holds.
		scenesIterator = null;
		stopIntro();
	}
	
	private void setScene(Scene scene){
		activity.getEngine().setScene(scene);
	}
	
	
	public Iterator<Scene> getScenesIterator() {
		return scenesIterator;
	}

	public void setScenesIterator() {
		this.scenesIterator = scenesList.iterator(); 
	}
	
	public boolean isFinished(){
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public void stopIntro(){
		// The running level starts before the list is cleared. Clearing drops every intro scene.
		activity.getLevelManager().getRunningLevel().runLevelProceses();
		scenesList.clear();
	}
	/**
	 * Stores the new scene in the field first, so addButtonsToScene and buildScene act on it; the
	 * background sprite sits at the origin.
	 */
	public Scene createScene(TextureRegion bg){
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new Sprite(0, 0,bg)));
		addButtonsToScene();
		buildScene();
		return scene;	
	}
	/**
	 * Scales the item through the game scene manager, then attaches and registers it so area
	 * touches reach the listener set in buildScene.
	 */
	protected void addItemToScene(SpriteMenuItem item){
		activity.getGameSceneManager().setDefaultScale(item);
		scene.attachChild(item);
		scene.registerTouchArea(item);
	}
	private void buildScene(){
		scene.setBackgroundEnabled(true);
		scene.setTouchAreaBindingEnabled(true);
		// Area touches on items go to the game scene manager, while plain scene taps from
		// initTouchListener advance the intro.
		scene.setOnAreaTouchListener(activity.getGameSceneManager());
	}
	public abstract void addButtonsToScene();
	public abstract void createSceneList();
}
