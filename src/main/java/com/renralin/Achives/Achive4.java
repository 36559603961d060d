/*
 * Sets a requirement of 80 stones and a score of 16000, with "0" as the starting progress text;
 * generateAchive appends four groups of eleven sprites, each group built from its own animated
 * texture, and clearAchive removes them all.
 */
package com.renralin.Achives;

import com.renralin.Achive;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Achive4 extends Achive {
	public Achive4(MainActivity iActivity)
	{
		this.activity = iActivity;
		this.stoneList = new LinkedList<AnimatedSprite>();
		this.setStonesNeed(80);
		this.setScore(16000);
		this.setAchiveText("0");
		this.setScoreText("16000");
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
		// The fourth group uses texture 27, which brings one call to 44 sprites in the order 25,
		// 26, 31, 27. Repeated calls keep appending, because the list is emptied only by
		// clearAchive, so call it before generating again.
		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[27].deepCopy())  );
		}
		
	}

	
	@Override
	public void clearAchive()
	{
		this.stoneList.clear();

	}
	
	
}
