/*
 * Sets a requirement of 80 stones and a score of 45000, with "0" as the starting progress text;
 * generateAchive appends seven groups of eleven sprites, each built from a different animated
 * texture, and clearAchive empties the list.
 */
package com.renralin.Achives;

import com.renralin.Achive;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Achive7 extends Achive {

	public Achive7(MainActivity iActivity)
	{
		this.activity = iActivity;
		this.stoneList = new LinkedList<AnimatedSprite>();
		this.setStonesNeed(80);
		this.setScore(45000);
		this.setAchiveText("0");
		this.setScoreText("45000");
	}

	
	@Override
	public void generateAchive()
	{

		
		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[25].deepCopy())  );
		}

		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[26].deepCopy())  );
		}
		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[31].deepCopy())  );
		}
		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[27].deepCopy())  );
		}
		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[28].deepCopy())  );
		}
		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[32].deepCopy())  );
		}
		// The seventh group uses texture 29, so one call gives 77 sprites in the order 25, 26, 31,
		// 27, 28, 32, 29. Each sprite starts at (0, 0) with its own copied region, and nothing in
		// this method positions them or attaches them to a scene.
		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[29].deepCopy())  );
		}
		
	}

	
	@Override
	public void clearAchive()
	{
		this.stoneList.clear();

	}
	
	
}
