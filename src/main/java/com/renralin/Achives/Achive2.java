/*
 * Sets a requirement of 60 stones and a score of 6000, with "0" as the starting progress text;
 * generateAchive fills the stone list with sprites from two animated textures, and clearAchive
 * empties it.
 */
package com.renralin.Achives;

import com.renralin.Achive;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Achive2 extends Achive {

	public Achive2(MainActivity iActivity)
	{
		this.activity = iActivity;
		this.stoneList = new LinkedList<AnimatedSprite>();
		this.setStonesNeed(60);
		this.setScore(6000);
		this.setAchiveText("0");
		this.setScoreText("6000");
	}

@Override
public void generateAchive()
{

	
	for (int i = 0; i <= 10; i++) {
		this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[25].deepCopy())  );
	}

	// Eleven sprites from texture 26 follow the eleven from texture 25, so one call yields 22
	// entries; a second call without clearAchive in between appends another 22.
	for (int i = 0; i <= 10; i++) {
		this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[26].deepCopy())  );
	}
	
}

@Override
public void clearAchive()
{
	this.stoneList.clear();

}
	
}
