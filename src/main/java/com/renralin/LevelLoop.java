/*
 * Drives a running level on each engine update. It works only while the level manager reports a
 * running level and isLevelLoopRunning is set. On the first such frame it takes iterators over the
 * level's sub-levels, enemies and bonuses. After that it moves to the next sub-level when one's
 * duration ends, spawns enemies at the sub-level interval, releases bonuses at random times,
 * removes finished enemies and switches the single active bonus. reset returns every timer and
 * iterator to its start, and runLevelProceses calls it before each run.
 */
package com.renralin;

import java.util.Iterator;
import java.util.Random;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class LevelLoop implements	IUpdateHandler{
	
	/**
	 * -1 means the iterators are not yet set up for the current run; reset puts it back to -1.
	 */
	int levelCount = -1;
	boolean isLevelLoopRunning=false;
	float timePassed = 0;
	float timeEnemyResp = 0;
	float timeBonusResp = 0;
	float timeSublevelChange = 0;
	public Bonus activeBonus;
	private Level currentLevel;
	private SubLevel subLevel;
	float interval;
	private float bonusInterval;
	private Random rand;
	
	private Iterator<SubLevel> subLevelIterator;
	private Iterator<Enemy> levelEnemyIterator;
	private Iterator<Bonus> levelBonusIterator;
	
	MainActivity activity;
	
	LevelLoop(MainActivity activity){
		this.activity = activity;
		
	}
	
	
	public void onUpdate(float pSecondsElapsed){
		// Paused frames don't advance timePassed, so every timer freezes with the game.
		if(MainActivity.paused) return;
		timePassed +=pSecondsElapsed;
		if(activity.getLevelManager().isLevelRunning() && isLevelLoopRunning){
			isLevelLoopRunning = true;
			rand = new Random();
			currentLevel = activity.getLevelManager().getRunningLevel();
			if(levelCount==-1){
				subLevelIterator = currentLevel.iterator();
				levelEnemyIterator = currentLevel.enemiesOnLevel.iterator();
				levelBonusIterator = currentLevel.bonusOnLevel.iterator();
				levelCount++;
				initialSubLevel();
			}
			// Ends the level once every enemy is removed; reset clears the running flag, so later
			// frames skip all of this work.
			if(currentLevel.isEnemiesOnLevelEmpty()){
				currentLevel.stopLevelWhenDone();
				this.reset();
			}
			// After the current sub-level's duration, the next one starts; the last sub-level
			// stays current past its duration.
			if(timePassed - timeSublevelChange>=subLevel.getSublevelDuration()){
				timeSublevelChange=timePassed;
				if(subLevelIterator.hasNext()){
					currentLevel.stopRunningSublevel();
					initialSubLevel();
				}
			}
			if(subLevel.running){
				// Spawns at most one enemy per frame: with interval 2, spawns come at about 2, 4
				// and 6 seconds of level time.
				if(timePassed - timeEnemyResp >= interval && levelEnemyIterator.hasNext()){
					timeEnemyResp = timePassed;
					Enemy newEnemy = levelEnemyIterator.next();
					newEnemy.createEnemySprite();
					newEnemy.addTarget();
					newEnemy.getEnemySprite().setZIndex(5);
					if(currentLevel.effect!=null)
					for(Effect effect:currentLevel.getEffectManager().getEffectList())
						activity.getMainScene().sortPairOfChildren(newEnemy.getEnemySprite(), effect.getEffectEntity());
					newEnemy.setSpawned();
				}
			}
			for(Enemy enemy : currentLevel.enemiesOnLevel){
				if(enemy.getEnemySprite()!=null){
					// Marks an enemy near once its sprite's y falls below the player's y plus 100.
					if(enemy.getEnemySprite().getY()<activity.getPlayer().getPlayerSprite().getY()+100)enemy.setNearCollision();
					if(enemy.isFinished()||enemy.isCaught()){
						activity.deleteSpriteFromScene(enemy.getEnemySprite(), activity.getMainScene());
						enemy.finalizeEnemySprite();
						currentLevel.enemiesOnLevel.remove(enemy);
					}
				} 
			}
				 
		// The wait is bonusInterval + r*(step - bonusInterval), where step =
		// interval*enemies/bonuses. With interval 2, 10 enemies and 5 bonuses, step is 4: the
		// first wait is under 4, the second is exactly 4, and the third falls between 4 and 8.
		if(timePassed - timeBonusResp>= (rand.nextFloat()*(	(interval*subLevel.getEnemiesOnSubLevel()/subLevel.getBonusesOnSubLevel()-bonusInterval))+bonusInterval)
				 && levelBonusIterator.hasNext()){ //Random
			timeBonusResp = timePassed;
			bonusInterval += interval*subLevel.getEnemiesOnSubLevel()/subLevel.getBonusesOnSubLevel();
			Bonus bonus = levelBonusIterator.next();
			bonus.addTarget();
		}
		if(activeBonus!=null){
			// The bonus ends once its duration in seconds has passed since its activation time.
			if(timePassed - activeBonus.duration>=activeBonus.getActivateTime()){
				stopActiveBonus();
				activeBonus=null;
			}
		 }
		for(Bonus bonus : currentLevel.bonusOnLevel){
			if(bonus.isCaught()){
				// Only one bonus is active at a time, so catching a new one switches the previous
				// one off first.
				stopActiveBonus();
				bonus.removeBonusTexture();
				activeBonus = bonus;
				startActiveBonus();	
				currentLevel.bonusOnLevel.remove(bonus);
			}
			if(bonus.isFinished()){
				bonus.stopBonus();
				currentLevel.bonusOnLevel.remove(bonus);
			}
		}
		}
		
	}
	
	public void reset(){
		levelCount = -1;
		isLevelLoopRunning = false;
		timePassed = 0;
		timeEnemyResp = 0;
		timeBonusResp = 0;
		bonusInterval = 0;
		timeSublevelChange = 0;
		// A still-active bonus is switched off so its effect doesn't carry into the next run.
		if(activeBonus!=null)activeBonus.bonusOff();
		activeBonus = null;
	}
	
	private void initialSubLevel(){
		// Throws NoSuchElementException if the level has no sub-levels.
		subLevel = subLevelIterator.next();
		interval = subLevel.interval;
		subLevel.startSubLevel();
	}
	
	public float getCurrentTime(){
		return timePassed;
		}
	
	public Bonus getActiveBonus(){
		return activeBonus;
	}
	
	public void stopActiveBonus(){
		if(activeBonus!=null){
			activeBonus.removeBonusIconFromHud();
			activeBonus.bonusOff();
		}
	}
	
	public void startActiveBonus(){
		if(activeBonus!=null){
			activeBonus.addBonusIconToHud();
			// Activation time is taken from this loop's clock, which the expiry check compares
			// against.
			activeBonus.setActivateTime(getCurrentTime());
			activeBonus.bonusOn();
		}
	}
	
}
