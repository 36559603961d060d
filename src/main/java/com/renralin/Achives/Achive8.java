/*
 * Sets a requirement of 80 stones and a score of 60000, with "0" as the starting progress text;
 * generateAchive appends eight groups of eleven sprites, each from its own animated texture, and
 * clearAchive empties the list.
 */
package com.renralin.Achives;

import com.renralin.Achive;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Achive8 extends Achive {

	public Achive8(MainActivity iActivity)
	{
		this.activity = iActivity;
		this.stoneList = new LinkedList<AnimatedSprite>();
		this.setStonesNeed(80);
		this.setScore(60000);
		this.setAchiveText("0");
		this.setScoreText("60000");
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
		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[29].deepCopy())  );
		}
		// The eighth group uses texture 30, so one call gives 88 sprites in the order 25, 26, 31,
		// 27, 28, 32, 29, 30. Each sprite is a separate AnimatedSprite at (0, 0) with its own
		// deepCopy of the region. The list only grows until clearAchive runs, so a second call
		// without clearing leaves 176 entries.
		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[30].deepCopy())  );
		}
		
	}

	
	@Override
	public void clearAchive()
	{
		this.stoneList.clear();

	}
	
	
}
