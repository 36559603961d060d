/*
 * Holds one achievement tier: the total score that unlocks it, the number of stones it needs, the
 * stones its subclasses build and two text labels. Subclasses fill stoneList in generateAchive and
 * undo that in clearAchive. AchiveManager reads score and stonesNeed to pick the current tier,
 * then turns the listed stones into falling treasures.
 */
package com.renralin;

import java.util.LinkedList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;

public abstract class Achive {
	// score settings
	private int score;
	private ChangeableText scoreText;
	private ChangeableText achiveText;
	private int stonesNeed;
	protected MainActivity activity;
	protected LinkedList<AnimatedSprite> stoneList;

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getStonesNeed() {
		return stonesNeed;
	}

	public void setStonesNeed(int stonesNeed) {
		this.stonesNeed = stonesNeed;
	}

	public abstract void generateAchive();

	public abstract void clearAchive();

	public LinkedList<AnimatedSprite> getStoneList() {
		return stoneList;
	}

	public void setScoreText(String text) {
		// In AndEngine the sample string sets the text's capacity, here ten characters, so longer
		// texts do not fit.
		scoreText = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(45), "0123456789");
		scoreText.setText(text);
	}

	public ChangeableText getScoreText() {
		return scoreText;
	}

	public ChangeableText getAchiveText() {
		return achiveText;
	}

	/**
	 * The sample string gives this label room for twelve characters (digits, a dot and a dollar
	 * sign). Each call builds a new label, so a label taken earlier from the getter is not the one
	 * updated.
	 */
	public void setAchiveText(String achiveText) {
		this.achiveText = new ChangeableText(0, 0, activity.getFontsManager()
				.getFontBySize(45), "0123456789.$");
		this.achiveText.setText(achiveText);
	}
}
