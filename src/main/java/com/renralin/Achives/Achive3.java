/*
 * Sets a requirement of 80 stones and a score of 10000, with "0" as the starting progress text;
 * generateAchive adds three groups of eleven sprites, each group built from its own animated
 * texture, and clearAchive empties the list.
 */
package com.renralin.Achives;

import com.renralin.Achive;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Achive3 extends Achive {

	public Achive3(MainActivity iActivity)
	{
		this.activity = iActivity;
		this.stoneList = new LinkedList<AnimatedSprite>();
		this.setStonesNeed(80);
		this.setScore(10000);
		this.setAchiveText("0");
		this.setScoreText("10000");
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
		// The third group uses texture 31, which brings the list to 33 sprites in the order 25,
		// 26, 31. Each sprite holds its own deepCopy of the region, so animating one sprite leaves
		// the others unchanged.
		for (int i = 0; i <= 10; i++) {
			this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[31].deepCopy())  );
		}
		
	}

	
	@Override
	public void clearAchive()
	{
		this.stoneList.clear();

	}
	
	
}
