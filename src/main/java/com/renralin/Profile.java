/*
 * Keeps the player's progress in five private SharedPreferences files (scores, settings, goods,
 * levels, donate) and copies it to and from the activity's managers. The constructor opens each
 * file, keeps one editor per file and calls loadProfile, so the activity's sound, goods and level
 * managers must exist before a Profile is built. Goods and levels are keyed by their position in
 * the managers' lists, so list order is what ties a stored value to an item. Changes made through
 * setters or clearProfileInformation reach storage only when saveProfile commits them.
 */
package com.renralin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * Класс Profile содержит всю информацию об игроке: счет, валюта, покупки, настройки, язык
 *
 */

public class Profile {

    /**
     * Static and reassigned inside the score loops, so it holds only the last key used; the real
     * keys are "stone0" to "stone9".
     */
    private static String HIGHSCORE_SM = "score";
    private static final String LANGUAGE_SM = "language";
    private static final String SCORES_SM = "score";
    private static final String INCOME_SM = "income";
    /**
     * Set by the switch in saveGoods and loadGoods before each read or write, so it always holds
     * the key of the goods item being handled.
     */
    private static String GOODS_SM = "good";

    private static final String HIGHSCORE_DB_NAME = "Highscores";
    private static final String SETTINGS_DB_NAME = "Settings";
    private static final String GOODS_DB_NAME = "Goods";
    
    private SharedPreferences mScoreDb;
    private SharedPreferences.Editor mScoreDbEditor;
    
    private SharedPreferences mSettingDb;
    private SharedPreferences.Editor mSettingDbEditor;
    private SharedPreferences mGoodsDb;
    private SharedPreferences.Editor mGoodsDbEditor;
	
	/**
	 * These level keys are rebuilt with the list index appended on every loop pass, for example
	 * "Level3" and "levelResult3" for index 3.
	 */
	private static String LEVEL_SM = "level";
	private static String LEVELRESULT_SM = "levelResult";
	private static String LEVELRESULTSTARS_SM = "levelResultStars";
	
	private static final String LEVEL_DB_NAME = "Levels";
	private static final String MUSIC_SM = "musicVolume";
	private static final String SOUND_SM = "soundVolume";
	private static String BLOCK_SM = "block";
	
	
	private SharedPreferences mLevelDb;
	private SharedPreferences.Editor mLevelDbEditor;
	
	
	private static final String DONATE_SM = "donate";
	
	
	private static final String DONATE_DB_NAME = "Donate";
	
	private SharedPreferences mDonateDb;
	private SharedPreferences.Editor mDonateDbEditor;
	
    MainActivity activity;

    private boolean isRussian; //true - если в поле стоит русский язык
    private int income; //деньги, которыми заполняют Cистема предметов в магазине
    private int totalScores; //общее количество очков за все уровни
    private Integer[] highScore; //Очки, массив из 10 значений
    /**
     * Milliseconds in one day: 1000 * 60 * 60 * 24 = 86,400,000.
     */
    private final long dayDelta = 1000 * 60 * 60 * 24;

	/**
	 * Package-private; each SharedPreferences file gets one editor kept for the object's lifetime
	 * and reused by every save.
	 */
	Profile(MainActivity mainActivity) {
        activity = mainActivity;

        // Database points
        mScoreDb = activity.getSharedPreferences(HIGHSCORE_DB_NAME, Context.MODE_PRIVATE);
        mScoreDbEditor = mScoreDb.edit();

        // Database settings
        mSettingDb = activity.getSharedPreferences(SETTINGS_DB_NAME, Context.MODE_PRIVATE);
        mSettingDbEditor = mSettingDb.edit();

        //Database goods
        mGoodsDb = activity.getSharedPreferences(GOODS_DB_NAME, Context.MODE_PRIVATE);
        mGoodsDbEditor = mGoodsDb.edit();
        
        //Database levels
        mLevelDb = activity.getSharedPreferences(LEVEL_DB_NAME, Context.MODE_PRIVATE);
        mLevelDbEditor = mLevelDb.edit();
        
        //Database donate
        mDonateDb = activity.getSharedPreferences(DONATE_DB_NAME, Context.MODE_PRIVATE);
        mDonateDbEditor = mDonateDb.edit();
        
        // Loading here pushes stored values straight into the activity's managers.
        loadProfile();
	}
	  
	  /**
	   * Each save commits its own file, so one file failing to write does not stop the others; the
	   * boolean results are dropped here.
	   */
	  public void saveProfile() {
		  saveScores();
		  saveSettings();
		  saveGoods();
		  saveLevels();
		  saveDonate();
	  }

	  /**
	   * The first call's result is discarded; getNumOfDaysPassed is called again where it matters,
	   * in analizeLevelsToOpen.
	   */
	  public void loadProfile() {
		  getNumOfDaysPassed();
		  loadScores();
		  loadSettings();
		  loadLevels();
		  loadGoods();
		  loadDonate();
	  }
	  
	  // Sound and language settings
	  private void loadSettings() {
		  // Missing keys default to full volume (1f) and to the non-Russian language.
		  activity.getSoundGameManager().setMusicVolume(mSettingDb.getFloat(MUSIC_SM, 1f));
		  activity.getSoundGameManager().setSoundVolume(mSettingDb.getFloat(SOUND_SM, 1f));  
		  setRussian(mSettingDb.getBoolean(LANGUAGE_SM, false));
     }
	  
	  // Scores
     private void loadScores() {
		  // A fresh 10-slot array replaces the old one, and each slot falls back to 0 when its
		  // "stone" key was never written.
		  highScore = new Integer[10];
		  for (int i = 0; i < 10; i++) {
		       HIGHSCORE_SM = "stone" + i;
		       highScore[i]=mScoreDb.getInt(HIGHSCORE_SM,0);
		     }
		  income=mScoreDb.getInt(INCOME_SM, 0);
		  totalScores=mScoreDb.getInt(SCORES_SM, 0);
     }
     
	 // Все данные по очкам сохраняются в локальную БД
     private boolean saveScores() {
		  // highScore must already be loaded, since every one of the 10 slots is unboxed into
		  // putInt.
		  for (int i = 0; i < 10; i++) {
		      HIGHSCORE_SM = "stone" + i;
		      mScoreDbEditor.putInt(HIGHSCORE_SM, highScore[i]);
		     }
		     mScoreDbEditor.putInt(INCOME_SM, income);
		     mScoreDbEditor.putInt(SCORES_SM, totalScores);
		     return mScoreDbEditor.commit();
     }
     
     /**
      * commit writes synchronously and reports success; false is returned if the editor is
      * missing.
      */
     private boolean saveSettings() {
    	 boolean result = false;
		    if(mSettingDbEditor != null) {
		    	mSettingDbEditor.putFloat(MUSIC_SM, activity.getSoundGameManager().getMusicVolume());
		    	mSettingDbEditor.putFloat(SOUND_SM, activity.getSoundGameManager().getSoundVolume());
		    	mSettingDbEditor.putBoolean(LANGUAGE_SM, isRussian());
		    	result = mSettingDbEditor.commit();
		    }
       return result;
     }

     /**
      * Stores only the activity's current donate flag; it defaults to false on load.
      */
     boolean saveDonate() {
       	 boolean result = false;
   		    if(mDonateDbEditor != null) {
   		    	mDonateDbEditor.putBoolean(DONATE_SM, activity.isDonateBought());
   		    	result = mDonateDbEditor.commit();
   		    }
          return result;
     }
     
     private void loadDonate() {
    	 activity.setDonateBought(mDonateDb.getBoolean(DONATE_SM, false));
     }
     
	 // Все данные по товарам сохраняются в локальную БД
     private boolean saveGoods(){
    	 // The switch maps list positions 0 to 12 to fixed key names, and loadGoods uses the same
    	 // mapping, so reordering the goods list changes which stored value belongs to which item.
    	 for (int i=0; i<activity.getGoodsManager().getGoodsList().size();i++){
    	  	  switch(i){
    	  	  case 0:
    	  		GOODS_SM="RegularTruck";
    	  		break;
    	  	  case 1:
    	  		GOODS_SM="MiddleTruck";
    	  		break;
    	  	  case 2:
    	  		GOODS_SM="BigTruck";
    	  		break;
    	  	  case 3:
    	  		GOODS_SM="MagicTruck";
    	  		break;
    	  	  case 4:
    	  		GOODS_SM="PunkTruck";
    	  		break;
    	  	  case 5:
    	  		GOODS_SM="GoldTruck";
    	  		break;
    	  	  case 6:
    	  		GOODS_SM="FlyTruck";
    	  		break;
    	  	  case 7:
      	  		GOODS_SM="Lamp";
      	  		break;
    	  	  case 8:
      	  		GOODS_SM="Sand";
      	  		break;
    	  	  case 9:
    	  		GOODS_SM="Salt";
    	  		break;
    	  	  case 10:
    	  		GOODS_SM="Heater";
    	  		break;
    	  	  case 11:
    	  		GOODS_SM="Extinguisher";
    	  		break;
    	  	  case 12:
    	  		GOODS_SM="Empty";
    	  		break;
    	  		}

    	  	  //none - 0, bought - 1, active - 2
    	  	  int action = 0;
    	  	  // Any action string other than "none" or "bought" is stored as 2.
    	  	  if (activity.getGoodsManager().getGoodsList().get(i).getAction().equals("none")) action = 0;
    	  	  else if (activity.getGoodsManager().getGoodsList().get(i).getAction().equals("bought")) action = 1;
    	  	  else action = 2;
    	  	mGoodsDbEditor.putInt(GOODS_SM, action);
    		     }
    	 
    	     // One commit after the loop writes all goods keys together.
    	     boolean ret = mGoodsDbEditor.commit();
    	     return ret;
     }

     /**
      * Always returns false, whatever is read.
      */
     public boolean loadGoods() {
      //загрузка данных по товарам

    	 for (int i=0; i<activity.getGoodsManager().getGoodsList().size();i++){
    		  	  switch(i){
       	  	  case 0:
       	  		GOODS_SM="RegularTruck";
       	  		break;
       	  	  case 1:
       	  		GOODS_SM="MiddleTruck";
       	  		break;
       	  	  case 2:
       	  		GOODS_SM="BigTruck";
       	  		break;
       	  	  case 3:
       	  		GOODS_SM="MagicTruck";
       	  		break;
       	  	  case 4:
       	  		GOODS_SM="PunkTruck";
       	  		break;
       	  	  case 5:
       	  		GOODS_SM="GoldTruck";
       	  		break;
       	  	  case 6:
       	  		GOODS_SM="FlyTruck";
       	  		break;
       	  	  case 7:
       	  		GOODS_SM="Lamp";
       	  		break;
       	  	  case 8:
       	  		GOODS_SM="Sand";
       	  		break;
       	  	  case 9:
       	  		GOODS_SM="Salt";
       	  		break;
       	  	  case 10:
       	  		GOODS_SM="Heater";
       	  		break;
       	  	  case 11:
       	  		GOODS_SM="Extinguisher";
       	  		break;
       	  	  case 12:
       	  		GOODS_SM="Empty";
       	  		break;
       	  		}
    		    // A missing key reads as 0, which leaves the item as the manager created it;
    		    // nothing is reset here.
    		    int action=mGoodsDb.getInt(GOODS_SM, 0);
    		    // State 2 implies ownership, so an active item is also marked bought.
    		    if (action==1) ((Goods)activity.getGoodsManager().getGoodsList().get(i)).setBought(true);
    		    if (action==2) {
    		    	((Goods)activity.getGoodsManager().getGoodsList().get(i)).setBought(true);
        		    ((Goods)activity.getGoodsManager().getGoodsList().get(i)).setActive();
    		    }
    		     }
    	 
    	return false;
  }
     
     /**
      * For each level index i the bought flag (1 or 0), best result and collected stars go under
      * "Level" + i, "levelResult" + i and "levelResultStars" + i.
      */
     private boolean saveLevels() {
    for (int i=0; i<activity.getLevelManager().getListOfLevels().size() ;i++){
  	        LEVEL_SM = "Level" + i;
  	        BLOCK_SM = "block" + i;
  	        LEVELRESULTSTARS_SM = "levelResultStars" + i;
  	        LEVELRESULT_SM = "levelResult" + i;    	 
  	        if (activity.getLevelManager().getListOfLevels().get(i).isBought()) mLevelDbEditor.putInt(LEVEL_SM, 1);
  	        else mLevelDbEditor.putInt(LEVEL_SM, 0);
    	 	mLevelDbEditor.putInt(LEVELRESULT_SM,(activity.getLevelManager().getListOfLevels().get(i)).getBestResult());
    	 	mLevelDbEditor.putInt(LEVELRESULTSTARS_SM,(activity.getLevelManager().getListOfLevels().get(i)).getStarsColect());

    	 }
    	
    	boolean ret = mLevelDbEditor.commit();
    	return ret;
     }

     /**
      * Blocking is worked out first from donate status and install age; the loop then restores
      * bought flags, best results and stars per index.
      */
     public boolean loadLevels() {

    	
     	analizeLevelsToOpen();
     	
    	 for (int i=0; i<activity.getLevelManager().getListOfLevels().size() ;i++){
      	  LEVEL_SM = "Level" + i;
  	        BLOCK_SM = "block" + i;
  	        LEVELRESULTSTARS_SM = "levelResultStars" + i;
  	        LEVELRESULT_SM = "levelResult" + i; 
  	        
  	        //загружаем первый уровень откупленным
  	        if (i==0) {
  	        	// Index 0 is marked bought on every load, whatever is stored for it.
  	        	activity.getLevelManager().getListOfLevels().get(i).setBought();
  	        }
  	        
  	        else {
  	        // Any stored value other than 1, including a missing key, makes the level not bought.
  	        if (mLevelDb.getInt(LEVEL_SM, 0) == 1) activity.getLevelManager().getListOfLevels().get(i).setBought();
  	        else (activity.getLevelManager().getListOfLevels().get(i)).setDisBought();  	      	 
  	        }
  	         
  	       (activity.getLevelManager().getListOfLevels().get(i)).setBestResult(mLevelDb.getInt(LEVELRESULT_SM, 0));
         	 (activity.getLevelManager().getListOfLevels().get(i)).setStarsColect(mLevelDb.getInt(LEVELRESULTSTARS_SM, 0));

        	 }  
    	 
    	 
    	 return false;
  }
     public Integer[] getPlayerScore() {
		    return highScore;
		   }

		   /**
		    * Adds to the stored scores rather than replacing them: {5, 2, ...} plus {3, 0, ...}
		    * gives {8, 2, ...}. hScore may have at most 10 entries, or the loop runs past
		    * highScore.
		    */
		   public void setPlayerScores(Integer[] hScore) {
			   
		    for (int i = 0; i < hScore.length; i++) {
		      highScore[i] += hScore[i];
		    }
		   }

		   /**
		    * Resets progress in memory only; saveProfile must run afterwards for storage to match.
		    */
		   public void clearProfileInformation() {
		    for (int i = 0; i < highScore.length; i++) {
		      highScore[i]=0;
		    }

		    for(Goods good: activity.getGoodsManager().getGoodsList()) {
			 	// indexOf returns the first equal element's position; items at positions 0 and 7
			 	// are set active, and every other item is made unbought and inactive.
			 	if (activity.getGoodsManager().getGoodsList().indexOf(good) == 0 || activity.getGoodsManager().getGoodsList().indexOf(good) == 7) {
			     	good.setActive();
			     }
			 	else {
			     	good.setBought(false);
			     	good.setInActive();
			     }
		    }

		    for(Level l: activity.getLevelManager().getListOfLevels()) {
		       	// Level 0 keeps its bought flag, while every level loses its stars and best
		       	// result.
		       	if (activity.getLevelManager().getListOfLevels().indexOf(l) != 0)
		        	l.setDisBought();
		       	l.clearStars();
		       	l.setStarsColect(0);
		       	l.setBestResult(0);
		 	}
		       	
		    this.income = 0;
		    this.totalScores = 0;
		  }

		  public Integer[] getHighScore() {
		   return highScore;
		  }

		  public void plusIncome(int value) {
		  this.income+=value;
		  }

		  public int getIncome() {
			    return income;
			  }

		  
		  public boolean isRussian() {
			    return isRussian;
			  }
		  public void setRussian(boolean bool) {
				  this.isRussian=bool;
			  }
		  
		    /**
		     * The package manager's first-install time is preferred; if it cannot be read, the APK
		     * file's last-modified time is used, and null results if both fail.
		     */
		    public Date getInstallTime(PackageManager manager, String pName) {
		        return firstNonNull(installTimeFromPackageManager(manager, pName), apkUpdateTime(manager, pName));
		    }
		 
		    /**
		     * Returns null when the package is unknown or the source file does not exist.
		     */
		    private Date apkUpdateTime(PackageManager manager, String pName) {
		        try {
		            PackageManager pm = manager;
		            ApplicationInfo appInfo;
		            appInfo = pm.getApplicationInfo(pName, 0);
		            final File apkFile = new File(appInfo.sourceDir);
		            return apkFile.exists() ? new Date(apkFile.lastModified()) : null;
		        } catch (PackageManager.NameNotFoundException e) {
		            return null;
		        }
		    }
		 
		    private Date installTimeFromPackageManager(PackageManager manager, String pName) {
		        try {
		            PackageInfo pInfo = manager.getPackageInfo(pName, 0);
		            try {
		                // Read by reflection, so every reflective failure returns null and lets
		                // getInstallTime fall back to the file time.
		                final Field field = PackageInfo.class.getField("firstInstallTime");
		                final long timestamp = field.getLong(pInfo);
		                return new Date(timestamp);
		            } catch (NoSuchFieldException e) {
		                return null;
		            } catch (IllegalArgumentException e) {
		                return null;
		            } catch (IllegalAccessException e) {
		                return null;
		            } catch (SecurityException e) {
		                return null;
		            }
		        } catch (PackageManager.NameNotFoundException e) {
		            return null;
		        }
		    }
		 
		    /**
		     * Returns the first non-null argument in order, or null if all are null.
		     */
		    private Date firstNonNull(Date... dates) {
		        for (Date date : dates) {
		            if (date != null) {
		                return date;
		            }
		        }
		        return null;
		    }
		    
		    //посчитать, сколько дней прошло с момента первой установки
		    private int getNumOfDaysPassed() {
		    	Date installDate = getInstallTime(activity.getPackageManager(), activity.context.getPackageName());
		    	Date currentDate = new Date(System.currentTimeMillis());
		    	// Integer division drops partial days: 36 hours after install gives 129,600,000 /
		    	// 86,400,000 = 1.
		    	int delta =  (int) ((currentDate.getTime() - installDate.getTime()) / dayDelta);
		    	return delta;
		    }
		 
		    /**
		     * Only ever unblocks levels; levels unblocked earlier are never blocked again here.
		     */
		    public void analizeLevelsToOpen () {
		    	
		    	// With a donation, or more than 12 whole days since install, every level in the
		    	// list is unblocked.
		    	if (activity.isDonateBought() || getNumOfDaysPassed()>12) {
		    		for (Level lv: activity.getLevelManager().getListOfLevels()) {
		    			lv.setUnBlocked(true);
		    		}
		    	} else {
		    		// Otherwise the first days + 5 levels open, capped at 16: 3 days opens indices
		    		// 0 to 7, and 12 days gives 17 passes but only indices 0 to 15. The day count
		    		// is recomputed on every pass of the loop condition.
		    		for (int i=0; i<(getNumOfDaysPassed()+5); i++) {
		    			if (i<16)
		    			activity.getLevelManager().getListOfLevels().get(i).setUnBlocked(true);
		    		}
		    	}
		    }


			public int getTotalScores() {
				return totalScores;
			}


			public void setTotalScores(int totalScores) {
				this.totalScores = totalScores;
			}


			/**
			 * Adds to the running total, which is stored under "score" by saveScores.
			 */
			public void plusTotalScores(int value) {
			  this.totalScores+=value;
			}
}
