/*
 * Builds the enemies and bonuses of one sub-level from an XML asset and gives the game loop access
 * to them. generateLevelObjects must run before the lists, counts or duration are used: it reads
 * an interval and type/count pairs, creates each object by reflection, then shuffles both lists.
 * The lists are CopyOnWriteArrayList, so iteration works on a snapshot while other code changes
 * them.
 */
package com.renralin;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubLevel {
	
	MainActivity activity;
	private Context levelContext;
	private String path;
	float interval;
	boolean flag = false;
	boolean running = false;
	private int enemiesOnSubLevel;
	private int bonusesOnSubLevel;
	
	public CopyOnWriteArrayList<Enemy> enemyList;
	public CopyOnWriteArrayList<Bonus> bonusList;
	
	SubLevel(MainActivity iactivity, int levelNum){
		activity = iactivity;
		// E.g. levelNum 3 gives res/xml/level3.xml, opened through AssetManager as a compiled XML
		// resource.
		path = "res/xml/level"+levelNum+".xml";
		levelContext = iactivity.context;
		enemyList = new CopyOnWriteArrayList<Enemy>();
		bonusList = new CopyOnWriteArrayList<Bonus>();
	}
	
@SuppressWarnings("unchecked")
public void generateLevelObjects(){
		// Clearing first lets repeated calls rebuild the sub-level without duplicating objects.
		enemyList.clear();
		bonusList.clear();
		AssetManager xmlAssetManager = levelContext.getAssets();
	    
	    try {
	    	XmlResourceParser parser = xmlAssetManager.openXmlResourceParser(path);
	      
	    	while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
 				//check the type
	    		if (parser.getEventType() == XmlResourceParser.START_TAG) {
	    			//check the name
	    			String fld = parser.getName();
	    			if (fld.equals("interval")) {
	    				// A missing val attribute leaves interval at 0.
	    				interval = parser.getAttributeFloatValue(null, "val", 0);
	    			}
	    			if (fld.equals("enemy")) {
	    				String enemyType = parser.getAttributeValue(null, "enemyType");
	    				// A missing or non-numeric enemyTotal throws NumberFormatException, ending
	    				// the whole parse in the outer catch; objects added so far are kept.
	    				int enemyTotal = Integer.parseInt(parser.getAttributeValue(null, "enemyTotal"));
	    				while (enemyTotal!=0){
	    					try {
		    					// E.g. enemyType "X" loads com.renralin.Enemies.X.
		    					Class<Enemy> cl = (Class<Enemy>) Class.forName("com.renralin.Enemies."+enemyType);
		    					// Each type needs a constructor that takes the activity alone.
		    					Constructor<Enemy> co = cl.getConstructor(MainActivity.class);
		    					Enemy en = co.newInstance(activity);
		    					enemyList.add(en);
	    					}
	    					catch (Exception e) { e.printStackTrace();}
	    					// A failed creation is printed and skipped but still counted, so the
	    					// list can hold fewer than enemyTotal.
	    					enemyTotal--;
	    				} 
	    			}
	    			
	    			if (fld.equals("bonus")) {
	    				String bonusType = parser.getAttributeValue(null, "bonusType");
	    				int bonusTotal = Integer.parseInt(parser.getAttributeValue(null, "bonusTotal"));
	    				while (bonusTotal!=0){
	    					try {
		    					Class<Bonus> cl = (Class<Bonus>) Class.forName("com.renralin.Bonuses."+bonusType);
		    					// Bonus types are looked up in com.renralin.Bonuses and also need
		    					// a constructor taking the activity alone.
		    					Constructor<Bonus> co = cl.getConstructor(MainActivity.class);
		    					Bonus bonus = co.newInstance(activity);
		    					bonusList.add(bonus);
	    					}
	    					catch (Exception e) { e.printStackTrace();}
	    					bonusTotal--;
	    				} 
	    			}
	    		}
	    		// Without advancing, the loop would re-read the same event forever.
	    		parser.next();
	    	}
	    	parser.close();	    	
		} catch (Exception e) { e.printStackTrace();}
	    
	    // Randomizes order; the counts taken below are the sizes after any skipped failures.
	    Collections.shuffle(enemyList);
	    Collections.shuffle(bonusList);
	    enemiesOnSubLevel = enemyList.size();
	    bonusesOnSubLevel = bonusList.size();
	  }
	
	public void mainSublevelLoop(){
		// Iterates a snapshot, so enemies added or removed meanwhile are seen only on the next
		// call.
		for (Enemy enemy : enemyList) {
			enemy.fallDown();
		}
	}
	
	public void startSubLevel(){
		running = true;
	}
	
	public void stopSubLevel(){
		running = false;
	}	
	
	public CopyOnWriteArrayList<Enemy> getEnemyList(){
		return enemyList;	
	}
	
	/**
	 * Returns true for an empty list.
	 */
	public boolean isAllEnemySpawned() {
		for (Enemy en : enemyList) {
			if(en.getSpawned() == false)
				return false;
		}
		return true;
	}
	
	public float getSublevelDuration(){
		// Uses the live list size, e.g. interval 0.5 with 10 enemies gives 5.0; this can differ
		// from enemiesOnSubLevel, fixed at generation.
		return interval * enemyList.size();
	}
	
	public int getBonusesOnSubLevel(){
		return bonusesOnSubLevel;
	}
	
	public int getEnemiesOnSubLevel(){
		return enemiesOnSubLevel;
	}
}// end of SubLevel.class
