/*
 * Holds the player's sprite, its accelerometer-driven sideways movement and its scoring. Collected
 * items wait in transitionalHighScore as enemy-type numbers while playerHighScore counts them. A
 * touch on the sprite unloads up to unloadPerClick of them into the per-type totalHighScore
 * counts, adds each one's cost times bonusFactor to levelIncome, and shows a fading "+N" label.
 * addPlayer resets the per-level counts before showing the sprite. doWhenLevelEnd unloads
 * everything still pending, then passes totals and income to the profile.
 */
package com.renralin;

import com.renralin.Enemies.Stone1;
import com.renralin.Enemies.Stone10;
import com.renralin.Enemies.Stone2;
import com.renralin.Enemies.Stone3;
import com.renralin.Enemies.Stone4;
import com.renralin.Enemies.Stone5;
import com.renralin.Enemies.Stone6;
import com.renralin.Enemies.Stone7;
import com.renralin.Enemies.Stone8;
import com.renralin.Enemies.Stone9;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Player {
	private MainActivity activity;
	private int animationSpeed = 100;
	private AnimatedSprite playerSprite;
	private TiledTextureRegion texture;
	
	private float leftLimit;
	private float rightLimit;
	private float velocity;
	
	private int unloadPerClick;
	private int capacity;
	private int x, y;
	private int playerHighScore;
	/**
	 * Indexed by enemy type 0 to 9, matching the ten stone types in getEnemyCostByType.
	 */
	private Integer[] totalHighScore; // array of unloaded objects
	
	public int levelIncome;

	int lastSpeed;
	
	// temporary score, moved to the total score when the player is touched
	public CopyOnWriteArrayList<Integer> transitionalHighScore = new CopyOnWriteArrayList<Integer>();
	
	private String effect;
	private boolean onEffect;
	
	private int playerTouchCounter;
	private int bonusFactor = 1;
	
	Player(MainActivity mActivity){
		activity=mActivity;
		totalHighScore = new Integer[10];
	}
	
	public void addPlayer(){
		
		initAndClear();
		
		activity.getGameSceneManager().setDefaultScale(playerSprite);
		activity.addSpriteToScene(playerSprite, activity.getMainScene());
		
	}
	
	
	public void updatePosition() {
	
	// Transfer accellerometer value to player position
	
		float newXPosition = playerSprite.getX();

		// Moves only while the accelerometer reading is non-zero. The reading is subtracted, so
		// with velocity 2 and a reading of 3, x drops by 6.
		if (this.activity.accellerometerSpeedX != 0)
		{			
			// move only while inside the limits
			if (
					newXPosition >= this.getLeftLimit() &&
					newXPosition <= this.getRightLimit()
			)
			newXPosition -= this.velocity * this.activity.accellerometerSpeedX;
			// Clamping after the step catches overshoot. With leftLimit 0, x 4 and a step of 6, x
			// would become -2 and is set back to 0.
			if (newXPosition < this.getLeftLimit())
			{
				newXPosition = this.getLeftLimit();
			}
			if (newXPosition > this.getRightLimit())
			{
				newXPosition = this.getRightLimit();
			}

			playerSprite.setPosition(newXPosition, playerSprite.getY());
		}
		
		this.changeAnimationSpeed(Math.abs(this.activity.accellerometerSpeedX));
	
	}
	
	
	/**
	 * Maps reading size to frame duration: 9 and up gives 25 ms, 6 to 8 gives 50, 4 to 5 gives
	 * 100, and 1 to 3 gives 150. lastSpeed stores the current bucket so the animation restarts
	 * only when the bucket changes, not on every update.
	 */
	public void changeAnimationSpeed(int currAccV){
		
		if (currAccV == 0){
			playerSprite.stopAnimation();
			lastSpeed = 0;
		}
		else{
			
			if (currAccV >= 9 && lastSpeed != 9){
				playerSprite.stopAnimation();
				playerSprite.animate(25);
				lastSpeed = 9;
			}
			
			if ( (currAccV >= 6 && currAccV < 9) && lastSpeed != 6){
				playerSprite.stopAnimation();
				playerSprite.animate(50);
				lastSpeed = 6;
			}
			
			if ( (currAccV < 6 && currAccV > 3) && lastSpeed != 3){
				playerSprite.stopAnimation();
				playerSprite.animate(100);
				lastSpeed = 3;
			}
			
			if ( currAccV <= 3 && lastSpeed != 2){
				playerSprite.stopAnimation();
				playerSprite.animate(150);
				lastSpeed = 2;
			}
		}		
		
	}

	public void setPlayerTexture(TiledTextureRegion tx){
		texture=tx;
	}
	public TiledTextureRegion getPlayerTexture(){
		return texture;
	}

	public float getLeftLimit() {
		return leftLimit;
	}
	public float getRightLimit() {
		return rightLimit;
	}
	
	/**
	 * @param X - Player left
	 */
	public void setLeftLimit(float X){
		this.leftLimit=X;
	}
	/**
	 * @param X - Player right
	 */
	public void setRightLimit(float X){
		this.rightLimit=X;
	}
	/**
	 * @param unload - how many objects player unloads per click
	 */
	public void setUnloadPerClick(int unload){
		unloadPerClick=unload;
	}
	/**
	 * @return How many weights takes player to unload
	 */
	public int getUnloadPerClick(){
		return unloadPerClick;
	}
	/**
	 * @param velocity - velocity of player
	 */
	public void setVelocity(float velocity){
		this.velocity=velocity;
	}
	/**
	 * @param newCapacity - how many weights carries by player
	 */
	public void setCapacity(int newCapacity) {
		this.capacity=newCapacity;
	}
	/**
	 * @return Capacity - how many weights carries by player
	 */
	public int getCapacity(){
		return capacity;
	}
	/**
	 * @return Velocity - player
	 */
	public float getVelocity(){
		return velocity;
	}

	/**
	 * @return playerSprite - player sprite
	 */
	public AnimatedSprite getPlayerSprite() {
		return playerSprite;
	}

	/**
	 * @param newSprite - set new sprite to player
	 */
	public void setPlayerTexture(AnimatedSprite newSprite) {
		this.playerSprite=newSprite;
		// Registers the new sprite on the main scene so onAreaTouched events reach it.
		this.activity.getMainScene().registerTouchArea(playerSprite);
	}
	
	/**
	 * @return Sprite x coords
	 */
	public float getX() {
		return playerSprite.getX();
	}

	/**
	 * @return Sprite y coords
	 */
	public float getY() {
		return playerSprite.getY();
	}
	
	/**
	 * @return Player high score 
	 */
	public Integer[] getTotalHighScore(){
		return totalHighScore;
	}

	public void setNewPosition(float x, float y) {
		playerSprite.setPosition(x, y);
	}

	/**
	 * Create Player on level with current texture
	 * If playerSprite != null, then delete current playerSprite from scene
	 * @param texture
	 */
	public void setPlayerSprite(TiledTextureRegion texture){
		
		if(playerSprite != null)
			activity.deleteSpriteFromScene(playerSprite, activity.getMainScene());
		
		playerSprite = 
	
		new AnimatedSprite(0,0, texture){
			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
				// Only the press counts, so one tap unloads once. While an effect is on, taps only
				// raise playerTouchCounter and score nothing.
				if (pSceneTouchEvent.isActionDown()){

					// plus from transitional to total
					
					if(! onEffect){
						
						plusScore();
					}
					
					else{
						playerTouchCounter++;
					}

				}
				return true;
				
				
			} 
		};
		
		activity.getMainScene().registerTouchArea(playerSprite);

	}
	
	/**
	 * Set start position and calculate limits
	 */
	public void setPositionAndLimit(){
		// Centres the sprite horizontally and rests it on the bottom edge. A 480-wide camera and a
		// 64-wide sprite give x = 208.
		x = (int) (activity.getCameraWidth()/2 - playerSprite.getWidth()/2);
		y = (int) (activity.getCameraHeight() - playerSprite.getHeight());
		playerSprite.setPosition(x, y);
		
		this.setLeftLimit(0.0f);
		// The right limit is the camera width minus the sprite width, so the sprite's right edge
		// stays on screen.
		this.setRightLimit(activity.getCameraWidth()-playerSprite.getWidth());
	}

	public int getAnimationSpeed() {
		return animationSpeed;
	}
	
	public void setAnimationSpeed(int animationSpeed) {
		this.animationSpeed = animationSpeed;
	}
	
	
	/**
	 * @param num - enemy type
	 * @return cost of the enemy of this type, 0 for unknown types
	 */
	public int getEnemyCostByType(int num){
		
		// Creates a throwaway enemy only to read its cost; numbers outside 0 to 9 leave enemy null
		// and return 0.
		Enemy enemy = null;
		
		switch(num){
		
		case 0: enemy = new Stone1(activity); break;
		case 1: enemy = new Stone2(activity); break;
		case 2: enemy = new Stone3(activity); break;
		case 3: enemy = new Stone4(activity); break;
		case 4: enemy = new Stone5(activity); break;
		case 5: enemy = new Stone6(activity); break;
		case 6: enemy = new Stone7(activity); break;
		case 7: enemy = new Stone8(activity); break;
		case 8: enemy = new Stone9(activity); break;
		case 9: enemy = new Stone10(activity); break;
		}
		
		return (enemy != null ? enemy.getEnemyCost() : 0);
	}
	
	
	
	public void plusScore(){
		
		int unloadedCount=0;
		int currentScore = 0;
		
		if(transitionalHighScore.size() != 0){
			
			activity.getSoundGameManager().playGameSound("cristalUnloaded");
			
			// Iterates over a snapshot, so removals inside the loop do not disturb it. remove(a)
			// takes an Integer, so it removes the first equal value, not an index. Because
			// iteration follows insertion order, that first equal value is the current element.
			// With unloadPerClick 2 and pending [0,3,3], types 0 and 3 are unloaded and [3]
			// remains.
			for (Integer a : transitionalHighScore){

				if(unloadedCount < getUnloadPerClick()){
					
					currentScore += this.getEnemyCostByType(a) * bonusFactor;
					levelIncome += this.getEnemyCostByType(a) * bonusFactor;
					
					// Keeps playerHighScore equal to the number of items still pending.
					--playerHighScore;
					totalHighScore[a]++;
					transitionalHighScore.remove(a);
					activity.hud.updateBars();
					unloadedCount++;
				}
				
				else
					{
						// finish iterating
						break;
					}
				
			}
		
			
			// display + score on screen for 1.5 seconds
			final Text incomPerClickText = new Text(currentScore, 0, 
						activity.getFontsManager().getFontBySize(45), "+" + currentScore);
			
			incomPerClickText.setColor(0.21176470588f, 1f, 0f);
			
			// Fades the label from opaque to invisible over 1.5 seconds, then removes it from the
			// main scene when the fade finishes.
			AlphaModifier incomeFadeModifier = new AlphaModifier(1.5f, 1f, 0f){
				
				@Override
				protected void onModifierStarted(IEntity pItem) {
					
					super.onModifierStarted(pItem);
				}
				@Override
				protected void onModifierFinished(IEntity pItem) {			
					super.onModifierFinished(pItem);
					activity.deleteSpriteFromScene(incomPerClickText, activity.getMainScene());
				}
				
			};
			
			incomPerClickText.registerEntityModifier(incomeFadeModifier);
			incomPerClickText.setPosition(
					getX() + playerSprite.getWidth(), // x
					getY() - 30); 			// y		
			
			activity.getMainScene().attachChild(incomPerClickText);
		} // end if
		
		else{ activity.getSoundGameManager().playGameSound("error"); }
				
	}
	
	
	/**
	 * Adds an object of the given type to the transitional score
	 */
	
	public void plusTransitionalScore(int x){
			// x must be a type from 0 to 9, because plusScore uses it to index totalHighScore.
			transitionalHighScore.add(x);
			playerHighScore++;
			
		}

	public void clearScore(){
		// Drops the reference to the counts array, which storePlayerScores has already handed to
		// the profile.
		totalHighScore = null;
		transitionalHighScore.clear();
	}

	
	 /**
	  * Store current player scores
	  */
		
	public void storePlayerScores(){
		
		// The counts are handed to the profile before clearScore drops them. levelIncome is added
		// to both the profile's income and its total scores.
		activity.profile.setPlayerScores(totalHighScore);
		activity.profile.plusIncome(levelIncome);
		activity.profile.plusTotalScores(levelIncome);
		this.clearScore();
		
	}
	
	// method to initialization data per level
	private void initAndClear(){
		// Requires totalHighScore to hold an array, since each of its ten counts is reset to 0
		// here.
		for (int i =0; i < 10; i++){
			totalHighScore[i] = 0;
		}
		levelIncome=0;
	}


	public int getLevelIncome() {
		
		return levelIncome;
	}
	
	public void setLevelIncome(int x){
		levelIncome = x;
	}
	

	/**
	 * Method executing when our time is end
	 */
	public void doWhenLevelEnd(){
		
		// Each pass unloads up to unloadPerClick items, so the loop ends only if that value is
		// above zero while items are pending. Each pass also plays the unload sound and shows a
		// "+N" label.
		while(playerHighScore != 0)
		{
			this.plusScore(); // unloading all possible scores
		}
		
		this.storePlayerScores(); 
		
		
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}
	
	public void setOnEffect(boolean x){
		onEffect = x;
	}
	public boolean isOnEffect(){
		return onEffect;
	}
	
	public void setPlayerTouchCounter(int x){
		playerTouchCounter = x;
	}
	public int getPlayerTouchCounter(){
		return playerTouchCounter;
	}
	public int getBonusFactor() {
		return bonusFactor;
	}
	public void setBonusFactor(int bonusFactor) {
		this.bonusFactor = bonusFactor;
	}
	
	public int getPlayerScores(){
		return playerHighScore;
	}
	
}
