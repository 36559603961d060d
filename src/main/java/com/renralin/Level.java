/*
 * Holds the ordered SubLevel parts of one level plus its stored state: price, purchase, lock
 * sprite, stars, help text and effect name. runLevelProceses builds a run: new background and
 * player, goods applied, every sub-level's enemies and bonuses gathered into level-wide lists,
 * effects and particles added, then the loop, scene and timers started. LevelLoop empties
 * enemiesOnLevel and then calls stopLevelWhenDone; stopForceLevel leaves without any scoring. Both
 * exits end in removeAllLevelInfo, which needs the effectManager that a run creates.
 */
package com.renralin;

import com.renralin.ParticleEffects.Ash;
import com.renralin.ParticleEffects.Glow;
import com.renralin.ParticleEffects.Snow;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;

public class Level extends LinkedList<SubLevel> {
	private int scoresToWin;
	private int bestResult;
	private boolean isWin=false;
	/**
	 * Best star count so far, 0 to 3; calculateStars only ever raises it.
	 */
	private int starsColect;
	private List<Sprite> stars;
	private boolean unblocked;
	private int price;
	 
	private String intro,  levelHelp, levelHelpRus;
	 
	private boolean bought;
	private Sprite lockSprite;
	
	private EffectManager effectManager;
	private IntroScreen introScreen;
	 
	 int currentSublevel;
	 public String effect;
	 /**
	  * The level number picks the particle effect, whether addition goods apply (below 16) and the
	  * extra animated sprite (16 and above).
	  */
	 public int  number;
	 int textureNum;
	 
	 /**
	  * Sum of enemy costs across all sub-levels for the current run; it serves as the maximum
	  * score.
	  */
	 private int totalIncome;
	 
	 boolean running = false;
	 SubLevel sub;
	 public List<Enemy> enemiesOnLevel;
	 public List<Bonus> bonusOnLevel;
	 public List<Entity> entityOnLevel;
	 Level curLevel;
	 MainActivity activity;
	 
	 Level(MainActivity activity){
		 this.activity = activity;
		 bought = false;
		 lockSprite = new Sprite(0, 0, activity.textureManager.textures[14]);
		 stars = new LinkedList<Sprite>();
	 }
	 
	 /**
	  * Zero-based index; a value outside 0 to size-1 makes LinkedList.get throw
	  * IndexOutOfBoundsException.
	  */
	 public SubLevel getSubLevel(int currentSublevel){
		 return get(currentSublevel); 
	 }
	 /**
	  * Returns the first sub-level flagged running, or null when none is; stopRunningSublevel
	  * checks for that null.
	  */
	 public SubLevel getRunningSubLevel(){
		 Iterator<SubLevel> subLevelIterator = this.iterator();
		 SubLevel result=null;
		 while(subLevelIterator.hasNext()) {
			 SubLevel subCurr = subLevelIterator.next();
			 if(subCurr.running){
				 result = subCurr;
				 break;
			 }
		 }
		 return result;
	 }
	 
	 public void stopRunningSublevel(){
		 SubLevel runningSubLevel = getRunningSubLevel();
		 if(runningSubLevel!=null) runningSubLevel.stopSubLevel();
	 }
	 
	 /**
	  * With an intro, the last tap reaches stopIntro, which starts the running level's processes;
	  * without one, the level starts at once.
	  */
	 public void createLevel(){
		 if(introScreen!=null){
			 introScreen.createSceneList();
			 introScreen.nextScene();
		 }else runLevelProceses();
	 }
	 
	 public void runLevelProceses(){
		 // Zeroed first so that repeat runs don't add up: enemies costing 10, 20 and 30 give 60 on
		 // every run, not 120 on the second.
		 totalIncome = 0;
		 activity.bg = new BackGround(activity, textureNum);
		 activity.player = new Player(activity);
		 activity.getGoodsManager().activateAllTruckGoods();
		 activity.getPlayer().addPlayer();	
		 // Truck goods always apply; addition goods apply only on levels numbered below 16.
		 if(number<16)activity.getGoodsManager().activateAllAdictionGoods();
		 // Copy-on-write lists let LevelLoop remove enemies and bonuses while it iterates over
		 // them.
		 enemiesOnLevel = new	 CopyOnWriteArrayList<Enemy>();
		 bonusOnLevel = new CopyOnWriteArrayList<Bonus>();
		 entityOnLevel = new LinkedList<Entity>();
		 this.curLevel = this;
		 // The player sprite goes in ahead of every enemy and bonus sprite in the list used for
		 // depth analysis.
		 entityOnLevel.add(activity.getPlayer().getPlayerSprite());
		 for(SubLevel sub : this){
			 // Objects are generated here, so enemy order in enemiesOnLevel follows sub-level
			 // order and then enemyList order; LevelLoop spawns enemies in that order.
			 sub.generateLevelObjects();
			 for(Enemy en:sub.enemyList){
				 enemiesOnLevel.add(en);
				 entityOnLevel.add(en.getEnemySprite());
				 totalIncome+=en.getEnemyCost();
			 }
			 for(Bonus bon:sub.bonusList){
				 bonusOnLevel.add(bon);
				 entityOnLevel.add(bon.getBonusSprite());
			 }
		 }
		 // A new EffectManager is made for each run; with no effect name, stopEffects is still
		 // called on it.
		 effectManager = new EffectManager(activity);
		 if(effect!=null) effectManager.startEffects(effect);
		 else effectManager.stopEffects();
		 
		 ParticleEffect particleEffect = getParticleEffect();
		 particleEffect.createParticle(activity.getCameraWidth()/2,0);
		 particleEffect.addEffectToScene(activity.getMainScene());
		 
		 if(number>=16){
			 AnimatedSprite mainStone = new AnimatedSprite(0, 0, activity.textureManager.animatedTextures[49]);
			 mainStone.setPosition(416,22);
			 mainStone.animate(200);
			 activity.getMainScene().attachChild(mainStone);
		 }
		
		// The loop is reset and flagged running only at the end, once all lists exist, because
		// onUpdate reads enemiesOnLevel as soon as the flag is set.
		activity.getLevelLoop().reset();
		activity.getMainScene().analizeDepthOnLevel(this);
		activity.getGameSceneManager().showMainScene();
		activity.createHUD();
		
		activity.startLevelTimers();
		running = true;
		activity.getLevelLoop().isLevelLoopRunning =true;
		 
	 }
	 public void stopLevelWhenDone(){
		 running = false;
		 activity.getPlayer().doWhenLevelEnd();
		 // Success is checked while the player's income for the run is still held and before the
		 // level data is cleared.
		 activity.getLevelManager().checkLevelSucces(this);
		 activity.bg.destroyTarget();
		 activity.stopLevelTimers();
		 activity.getGameSceneManager().doWhenLevelEnd();
		 curLevel = null;
		 removeAllLevelInfo();
	 }
	 
	 /**
	  * Forced exit: no player end handling and no success check. The active bonus ends first, as at
	  * a normal end, so it is not switched off against the next run. The HUD is removed directly.
	  */
	 public void stopForceLevel(){
		 activity.getLevelLoop().reset();
		 running = false;
		 activity.bg.destroyTarget();
		 activity.stopLevelTimers();
		 activity.hud.removeHUD();
		 curLevel = null;
		 removeAllLevelInfo();
	 }
	 
	 /**
	  * Stops effects, takes the movement off enemies that have sprites and off every bonus,
	  * empties each sub-level's lists, then clears touch areas and main scene sprites.
	  */
	 public void removeAllLevelInfo(){
		 effectManager.stopEffects();
		 for(SubLevel sub : this){
			 for(Enemy enemy:sub.enemyList){
				 if(enemy.getEnemySprite()!=null) enemy.removeMoveModifier();
				 sub.enemyList.remove(enemy);
			 }
			 for(Bonus bonus:sub.bonusList){
				 bonus.removeMoveModifier();
				 sub.bonusList.remove(bonus);
			 }
		 }
		 activity.deleteAllTouchAreas();
		 activity.deleteSpriteFromMainScene();
	 }
	

	 public boolean isEnemiesOnLevelEmpty(){
		 return !(enemiesOnLevel.size()>0);
	 }
	
	 public boolean isBonusOnLevelEmpty(){
		 return !(bonusOnLevel.size()>0);
	 }

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public boolean isBought() {
		return bought;
	}
	public void setBought(){
		this.bought=true;
	}
	
	public void setDisBought(){
		this.bought=false;
	}
	
	/**
	 * Charges at most once. With income 500 and price 300, 200 remains and true is returned; with
	 * income 200, nothing is spent and false is returned. Once bought, it returns true without
	 * charging.
	 */
	public boolean checkBought(){
		if(!bought && activity.getProfile().getIncome()>=price){
			bought = true;
			activity.getProfile().plusIncome(-price);
		} 
		return bought;
	}
	
	public Sprite getLockSprite(){
		return lockSprite;
	}
	
	public EffectManager getEffectManager(){
		return effectManager;
	}
	public String getEffectString(){
		return effect;
	}
	
	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}
	public IntroScreen getIntroScreen(){
		return introScreen;
	}
	public void setIntroScreen(IntroScreen screen){
		introScreen = screen;
	}
	public int getScoresToWin(){
		return scoresToWin;
	}
	public void setScoresToWin(int scoresToWin){
		this.scoresToWin = scoresToWin;
	}
	// the level counts as won at 72% of the maximum income
	public boolean isLevelWin(){
		// A maximum of 100 needs an income of at least 72.
		return activity.getPlayer().getLevelIncome()>=getLevelMaxScores()*0.72f ;
	}
	public void setLevelWin(boolean _isWin){
		isWin = _isWin ;
	}
	public float getLevelMaxScores(){
		return totalIncome;
	}
	private float calculateLevelMaxScores(){
		for(Enemy ens: enemiesOnLevel) totalIncome+=ens.getEnemyCost();
		return totalIncome;
	}
	
	/**
	 * analyzeResult turns the income against the maximum into a star count; only a higher count
	 * replaces the stored one.
	 */
	public void calculateStars(){
		int curNumStars = activity.getLevelResultScene().analyzeResult(activity.getPlayer().getLevelIncome(), getLevelMaxScores());
		if(starsColect<curNumStars) starsColect = curNumStars;
	}
	
	private ParticleEffect getParticleEffect(){
		ParticleEffect partEf;
		// Levels up to 5 get Glow, 6 to 10 get Snow, 11 to 15 get Ash, and 16 onward get Glow
		// again.
		if(number<=5) partEf = new Glow(activity);
		else if(number>5 && number <11 ) partEf = new Snow(activity);
		else if(number<16) partEf = new Ash(activity);
		else partEf = new Glow(activity);
		return partEf;
	}
	
/**
 * Info about Level
 * @return player's language info
 */
	
	public String getInfoAboutLevel(){
		// Picks the Russian or English label from the profile's language flag.
		return (activity.getProfile().isRussian())?"Уровень № "+number:"Level №"+number;	
	}
	
	public void setLevelHelp(String help){
		this.levelHelp = help;
	}
	public String getLevelHelp(){
		// Null is returned as an empty string, so callers never get null.
		if(levelHelp==null || levelHelp.equals("")) return "";
		return levelHelp;
	}
	
	public void setLevelHelpRus(String help){
		this.levelHelpRus = help;
	}
	public String getLevelHelpRus(){
		if(levelHelpRus==null || levelHelpRus.equals("")) return "";
		return levelHelpRus;
	}
	public boolean isUnBlocked() {
		return unblocked;
	}
	public boolean setUnBlocked(boolean unblocked) {
		this.unblocked = unblocked;
		return this.unblocked;
	}
	
	public void setBestResult(int bestResult){
		this.bestResult = bestResult;
	}
	public int getBestResult(){
		return bestResult;
	}
	/**
	 * Old stars are detached first, then three sprites are added with good ones before bad: two
	 * stars gives good, good, bad. A count outside 0 to 3 leaves the list empty.
	 */
	public void prapareStars(){
		clearStars();
		switch(starsColect){
		case 0:
			stars.add(activity.getLevelChoserScene().getStarBad());
			stars.add(activity.getLevelChoserScene().getStarBad());
			stars.add(activity.getLevelChoserScene().getStarBad());
			break;
			
		case 1:
			stars.add(activity.getLevelChoserScene().getStarGood());
			stars.add(activity.getLevelChoserScene().getStarBad());
			stars.add(activity.getLevelChoserScene().getStarBad());
			break;
		case 2:
			stars.add(activity.getLevelChoserScene().getStarGood());
			stars.add(activity.getLevelChoserScene().getStarGood());
			stars.add(activity.getLevelChoserScene().getStarBad());
			break;
		case 3:
			stars.add(activity.getLevelChoserScene().getStarGood());
			stars.add(activity.getLevelChoserScene().getStarGood());
			stars.add(activity.getLevelChoserScene().getStarGood());
			break;
		}
	}
	/**
	 * Detaches each sprite from its parent before dropping the references, so none stays on
	 * screen.
	 */
	public void clearStars(){
		if(stars.size()!=0){
			for(Sprite star : stars) star.detachSelf();
		}
		stars.clear();
		
	}
	public int getStarsColect() {
		return starsColect;
	}
	public List<Sprite> getStars() {
		return stars;
	}
	public void setStarsColect(int star) {
		this.starsColect = star;
	}
	
	
}
