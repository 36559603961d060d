/*
 * Sets a requirement of 40 stones and a score of 2000, with "0" as the starting progress text;
 * generateAchive fills the stone list with sprites built from one animated texture, and
 * clearAchive empties it.
 */
package com.renralin.Achives;

import com.renralin.Achive;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Achive1 extends Achive{

	public Achive1(MainActivity iActivity)
	{
		this.activity = iActivity;
		this.stoneList = new LinkedList<AnimatedSprite>();
		this.setStonesNeed(40);
		this.setScore(2000);
		this.setAchiveText("0");
		this.setScoreText("2000");
	}




@Override
public void generateAchive()
{

	
	// The loop runs for i = 0 through 10, so one call adds 11 sprites; each one gets its own
	// deepCopy of texture 25, so its animation frame does not affect the others.
	for (int i = 0; i <= 10; i++) {
		this.stoneList.add(   new AnimatedSprite(0, 0,this.activity.textureManager.animatedTextures[25].deepCopy())  );
	}

	
}

@Override
public void clearAchive()
{
	this.stoneList.clear();

}


}
