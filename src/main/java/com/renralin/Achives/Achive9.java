/*
 * Defines an achievement whose constructor fixes the stones needed at 80 and the score at 90000,
 * while its stone sprites are built on demand. generateAchive appends sprites to stoneList and
 * clearAchive empties it, so the list holds sprites only between those two calls.
 */
package com.renralin.Achives;

import com.renralin.Achive;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Achive9 extends Achive{
	public Achive9(MainActivity iActivity){
			activity = iActivity;
			stoneList = new LinkedList<AnimatedSprite>();	
		
			setStonesNeed(80);
			setScore(90000);
			setAchiveText("0");
			setScoreText("90000");
		}	
	@Override
	public void generateAchive(){
		// Each loop runs for i = 0 through 10, which is 11 times, so the nine loops append 99
		// sprites grouped by texture in the order 25, 26, 31, 27, 28, 32, 29, 30, 33. deepCopy
		// gives every sprite its own copy of the tiled region, so setting a frame on one sprite
		// does not change the others.
		for (int i=0; i<=10;i++) {stoneList.add(new AnimatedSprite(0, 0,	activity.textureManager.animatedTextures[25].deepCopy()));}
		for (int i=0; i<=10;i++) {stoneList.add(new AnimatedSprite(0, 0,	activity.textureManager.animatedTextures[26].deepCopy()));}
		for (int i=0; i<=10;i++) {stoneList.add(new AnimatedSprite(0, 0,	activity.textureManager.animatedTextures[31].deepCopy()));}
		for (int i=0; i<=10;i++) {stoneList.add(new AnimatedSprite(0, 0,	activity.textureManager.animatedTextures[27].deepCopy()));}
		for (int i=0; i<=10;i++) {stoneList.add(new AnimatedSprite(0, 0,	activity.textureManager.animatedTextures[28].deepCopy()));}
		for (int i=0; i<=10;i++) {stoneList.add(new AnimatedSprite(0, 0,	activity.textureManager.animatedTextures[32].deepCopy()));}
		for (int i=0; i<=10;i++) {stoneList.add(new AnimatedSprite(0, 0,	activity.textureManager.animatedTextures[29].deepCopy()));}
		for (int i=0; i<=10;i++) {stoneList.add(new AnimatedSprite(0, 0,	activity.textureManager.animatedTextures[30].deepCopy()));}
		for (int i=0; i<=10;i++) {stoneList.add(new AnimatedSprite(0, 0,	activity.textureManager.animatedTextures[33].deepCopy()));}
	}
	
	@Override
	public void clearAchive(){
		// Without this, a second generateAchive call would append another 99 sprites after the old
		// ones.
		stoneList.clear();			
		
	}	
}
