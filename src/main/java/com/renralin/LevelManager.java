/*
 * Builds the game's level list from an XML asset when constructed, and tracks which level is
 * running. The constructor walks the pull parser one event at a time. Each "sublevel" start tag
 * becomes a Level whose sublevels come from the semicolon-separated "val" attribute, with an
 * optional intro screen created by reflection. startLevel records the list index that
 * getRunningLevel later reads. checkLevelSucces keeps the player's best income for a level and, on
 * a win, marks the next list entry bought. Any exception while parsing is printed and stops
 * loading, keeping only the levels added before it.
 */
package com.renralin;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;

import java.lang.reflect.Constructor;
import java.util.LinkedList;

import org.xmlpull.v1.XmlPullParser;

public class LevelManager
{
	boolean isRuning = false;
	MainActivity activity;
	Context context;						
	
	private Level bonusLevel;
	
	public LinkedList<Level> listOfLevels;
	public int levelCounter;
	int runingLevel;
	
	
	LevelManager(MainActivity activity) {
	
		this.activity = activity;
		this.context = activity.context;
		listOfLevels = new LinkedList<Level>();
	
		//First,  load levels info from xml...
		XmlResourceParser parser;
		AssetManager am;
		am = context.getAssets();
		
		try {
			parser = am.openXmlResourceParser("res/xml/levelmanager.xml");
			

			while (parser.getEventType() != XmlPullParser.END_DOCUMENT)
			{
				switch (parser.getEventType()) 
				{
				case XmlPullParser.START_TAG:
					
					// A Level is built for every start tag, but only "sublevel" tags keep it;
					// other tags, such as the root, leave it unused.
					Level level = new Level(activity);
					if (parser.getName().equals("sublevel"))
					{
						level.number = parser.getAttributeIntValue(null, "number", 0);
						level.textureNum = parser.getAttributeIntValue(null, "texture", 0);
						String v = parser.getAttributeValue(null, "val");
						level.effect = parser.getAttributeValue(null, "effect");
						level.setPrice(parser.getAttributeIntValue(null, "price", 0));
						level.setScoresToWin(parser.getAttributeIntValue(null, "scores", 0));

						
						level.setLevelHelp(parser.getAttributeValue(null, "help"));
						level.setLevelHelpRus(parser.getAttributeValue(null, "help-rus"));
						
						String introName=parser.getAttributeValue(null, "intro");
						
						if(introName != null && !introName.isEmpty()){
							String pathToIntro="com.renralin.Intro." + introName;
							// The intro attribute names a class in the com.renralin.Intro package
							// that needs a public constructor taking MainActivity. If the class or
							// constructor is not found, the catch below ends parsing for every
							// remaining level.
							Class<?> cl = Class.forName(pathToIntro);
							
							Constructor<?> ct = cl.getConstructor(MainActivity.class);
							
							level.setIntroScreen((IntroScreen)ct.newInstance(activity));
							

						}
						
						// "val" must be present and hold integers joined by semicolons. For
						// example "3;5;7" adds three SubLevels built with 3, 5 and 7. A missing
						// attribute or a non-number throws and stops loading.
						String[] subLevels = v.split(";");
						
						for (int i=0; i< subLevels.length;i++)
						{		
							SubLevel subLevel =  new SubLevel(activity, Integer.parseInt(subLevels[i]));
							level.add(subLevel);
						}
						
						// levels with number > 3 start blocked
						if (level.number > 3){
							
							level.setUnBlocked(false);

						}
						listOfLevels.add(level);
					}


					break;


				default:
					break;
				}

				// Advancing at the end of each pass is what moves the loop forward; without it the
				// same event would be handled forever.
				parser.next();
			}
			parser.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	} //end of LevelManager() 
	
	
	/**
	 * New level, that we choose in Menu
	 * @param currLevel
	 * 				We pass this param -- index in LinkedList
	 */
	
	public void startLevel(int currLevel){
		// currLevel is a position in listOfLevels, not the level's "number" attribute;
		// getRunningLevel uses the same index.
		runingLevel = currLevel;
		listOfLevels.get(currLevel).createLevel();
	}
	/**
	 * @return Level, that actually running
	 */
	
	public Level getRunningLevel(){
		return listOfLevels.get(this.runingLevel);
	}
	
	/**
	 * @return true if any level is running
	 */
	
	public boolean isLevelRunning(){
		
		// Reads each Level's own running flag instead of runingLevel, so it does not depend on
		// startLevel having been called.
		for(Level lvl : listOfLevels){
			if (lvl.running)
				return true;
		}
		
		return false;
	}
	
	/**
	 * 
	 * @return Levels, that we have
	 */
	
	public LinkedList<Level> getListOfLevels(){
		
		return listOfLevels;
	}
	
	/**
	 * 
	 * @param level
	 * 			level to check for a win
	 * 
	 */
	public void checkLevelSucces(Level level){
		
		level.calculateStars();
		
		//if we win we doing next..
		if(level.isLevelWin()){
			
			// Only a higher income replaces the stored best, so replaying with a lower result
			// keeps the old record.
			if(activity.getPlayer().getLevelIncome() > level.getBestResult()){

				level.setBestResult(activity.getPlayer().getLevelIncome());
			}
			
			// unlock the next level
			int currentLevelIndex = listOfLevels.indexOf(level);
			
			// Guards the last level. With 5 levels, a win at index 4 gives 5, which is not below
			// the size, so nothing is bought.
			if(currentLevelIndex + 1 < listOfLevels.size()){
				
				Level nextLevel = listOfLevels.get(currentLevelIndex + 1);
				nextLevel.setBought();
				
			}
			
		}
		
	}
	
	/**
	 * Resets the win flag of every level
	 */

	public void clearLevelManagerInformation(){
		for(Level lvl : listOfLevels)
		{
			lvl.setLevelWin(false);
		}
	}
	
	/**
	 * start next level
	 */
	public void startNextLevel(){
		
		// Advances only while activity.currLevel is below 15. It stops the running level before
		// raising the index and restarting the game.
		if(activity.currLevel < 15)
		{
			activity.getLevelManager().getRunningLevel().stopForceLevel();
			activity.currLevel = activity.getCurLevel() + 1;
			activity.startGame();
		}
	}
}
