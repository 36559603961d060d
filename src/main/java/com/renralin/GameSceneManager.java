/*
 * Routes touches on menu items across the game's scenes and performs the scene switches.
 * onAreaTouched reads the touched item's numeric ID. Move events drive the settings sliders, down
 * events enlarge the item and play a sound, and up events inside the item's bounds trigger an
 * action. The show methods store the target's name in currentScene, and later switches read it
 * back through the scenes enum to choose which scene to leave. Most switches go through
 * fadeOutSceneEffect, which delays the engine's scene change until a black overlay has faded in.
 */
package com.renralin;

import com.flurry.android.FlurryAgent;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

/** Class which manages all the scenes in game and handles touches on their menu items. */

public class GameSceneManager implements Scene.IOnAreaTouchListener {
	

	MainActivity activity;
	/**
	 * Scale applied to a pressed item by setNewScale; y is set to it directly, while x is offset
	 * from the activity's scale factor.
	 */
	private final float scale = 1.2f;
	/**
	 * Time in milliseconds of the last down event that counted as a single click; zero means none
	 * yet, and isDoubleClick then never reports a double click.
	 */
	private long touchTime = 0;				//showTime for double click
    private float oldTouchTime = 0;			//help var for double click
    private boolean doubleClick = false;	//help var for double click
    /**
     * Window in milliseconds: a down event less than 400 ms after touchTime counts as a double
     * click.
     */
    private float callDown = 400;			//help var for double click
    public final float defaultScale = 1;
    /**
     * Name of the scene last switched to, spelled as a constant of the scenes enum; null until the
     * first show method runs.
     */
    public String currentScene; 
    /**
     * Bounds of the item pressed at the last single-click down event, kept so the matching up
     * event can check the finger is still over it.
     */
    Rectangle itemRectangle;                // The area of an item to check whether it's clicked
	
	/** Enumeration of scenes. */
	
	public enum scenes {
		
		/**
		 * Constant names must match the strings stored in currentScene exactly, since the show
		 * methods map those strings back with scenes.valueOf.
		 */
		TreasureScene,	MenuScene,		LevelChoserScene,	SplashScene,	LevelResultScene, 
		SettingsScene,	ShopScene,		MainScene,			DonateScene,	SubMenuScene,
		HelpScene,	    LoadingScene,   TitlesScene;	
		
	}
	
	 /**
	  * Handles all menu input by item ID. Every area registered with this listener must be an
	  * IMenuItem because of the cast below. Touches are ignored entirely while the activity is
	  * loading, and the method returns true on every path.
	  */
	 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
             float pTouchAreaLocalY) {

		      final IMenuItem menuItem = (IMenuItem)pTouchArea;
        
       /** Do sth. only if activity is not in loading-state*/
		 
		 if(activity.isLoading()!=true){
      
		 /** Set new number of music/ sound sliders*/
		 
		 if (pSceneTouchEvent.isActionMove()) {
			 
			 // Move events only affect sliders; the touch's local X inside the slider's area
			 // becomes its new position.
			 switch(menuItem.getID()) {
			 
			 	// if music slider is used
			 	
				case 9:
					                    
					activity.getSettingsScene().changeMusicSlider(pTouchAreaLocalX);
						
						break;
								
					// if sound slider is used				
						 	
				case 10:
					                    	
				    activity.getSettingsScene().changeSoundSlider(pTouchAreaLocalX);
				    	    	
				    	    break;
				    	    	
				    // Changing language switch
				    	    
				case 29:
					
					// The language is read before and after moving the switch, so scenes are
					// rebuilt only when the value actually flips, not on every move event.
					boolean oldValue = activity.getProfile().isRussian();
					
					activity.getSettingsScene().changeLangSlider(pTouchAreaLocalX);
					
					// If value has been changed, refresh all scenes.
					
					if (oldValue != activity.getProfile().isRussian())activity.getGameSceneManager().refreshScenes();
				
			 }
		 }
                 

		 /** For double click situations */
		 
         if (pSceneTouchEvent.isActionDown()) {
        	 
        	 // Stored in a field because the later up event reads it; an up that follows a
        	 // double-click down is ignored.
        	 doubleClick = isDoubleClick();
        	 
        	 if(!doubleClick){
	        	 
        		 // Create a rectangle for checking whether it's clicked
        		 
        		 itemRectangle = new Rectangle(menuItem.getX(), menuItem.getY(), menuItem.getWidth(), menuItem.getHeight());

        		 // Items 9, 10 and 29 (the two sliders and the language switch) and item 25 are
        		 // neither enlarged nor given a click sound.
        		 if(menuItem.getID()!=9 && menuItem.getID()!=10 && menuItem.getID()!=29 && menuItem.getID()!=25){ 
	                  
	                  // Enlarge the touched item until it is released
	                  
		        	  setNewScale((Entity) menuItem, scale);
		        	  
		        	  //playSounds
		        	  
		        	  if (menuItem.getID() == 18 || menuItem.getID() == 22 || menuItem.getID() == 23){
		        		  
		        		  activity.getSoundGameManager().playGameSound("donateSound");  		        	  
		        		  
		        	  } else if (menuItem.getID() == 17){
		        		  
		        		  activity.getSoundGameManager().playGameSound("activateSound");    
		        	  
		        	  } else if (menuItem.getID() == 0){
		        		  
		        		  activity.getSoundGameManager().playGameSound("playSound");    
		        		  
		        	  } else {
		        	  
		        		  activity.getSoundGameManager().playGameSound("menuSound");   	  	          		                   
		        	  }		        	  
        		 }
	        }         
         }
         	
         /** When the touch is released */ 
         
         if (pSceneTouchEvent.isActionUp() && !doubleClick) { 
        	 
        	 // Scale is restored before the bounds check, so an item enlarged on down shrinks back
        	 // even when the finger slides off it.
        	 setDefaultScale((Entity) menuItem);
        	 
        	 // exit if no press was recorded or the pressed position is not contained in rectangle
        	 
        	 if(itemRectangle == null || !itemRectangle.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) return true;
        	 
        	 // Example: for a rectangle at (100, 200) sized 80 by 40, an up at (150, 230) runs the
        	 // action, but one at (190, 230) lies outside x 100 to 180 and returns early.
        	 switch(menuItem.getID()) {
        	 
             /** Menu Scene */ 
		      
		     case 0:
		    	 showLevelChoserScene();
		            break;            
		     case 3:   	 
		        activity.exitCurrentGame("MainMenu");
		            break;
		     case 6:  
		    	 showSettingsScene();    
		            break;
		     case 7:  
		    	 FlurryAgent.onEvent("Enter Shop Scene");
		    	 showShopScene();
		            break;
		     case 8:  
		    	 FlurryAgent.onEvent("Enter Treasure Scene");
		    	 showTreasureScene();    
		            break;
		     // Resets both level progress and the profile without changing scene.
		     case 11:
		    	 activity.getLevelManager().clearLevelManagerInformation();
		    	 activity.profile.clearProfileInformation();
		            break;
      	
		     /** Sub Menu */ 
		     
		     case 1:
		    	 // The activity resumes the game before the main scene is set back on the engine.
		    	 activity.resumeGame();
		    	 showMainScene();    
		            break;
		     case 2:
		    	 activity.restartCurrentGame();    
		            break;       
		     case 4:
		    	 
		    	 // From the treasure and titles scenes the back item lets that scene handle
		    	 // leaving itself; from any other scene it returns to the main menu.
		    	 if (currentScene.equals("TreasureScene"))
		    		 activity.getTreasureScene().onSceneLeaved();
		    	 
		    	 else if (currentScene.equals("TitlesScene"))
		    		 activity.getTitlesScene().onSceneLeaved();		    	 
		    	 
		    	 else showMenuScene();	    	  
		            break;    
	  
		     /** Shop Scene */ 
		     
		     case 16:
		    	 // Buying and activating both act on whichever good the shop menu currently shows.
		    	 activity.getShopScene().getShopMenuScene().getCurrentGood().checkBought();    
		            break;
		     case 17:
		    	 activity.getShopScene().getShopMenuScene().getCurrentGood().setActive();    
		            break;
	     	            	     	
		     /** Help Scene */ 
	     		    
		    case 15:
		    	 showHelpScene();
		            break;
		     case 27:
		    	activity.getHelpScene().prevScreen();
		    	break;
		     case 28:
		    	activity.getHelpScene().nextScreen();
		    	break;

		     	            	     	
		     /** Donate Scene */ 
	     		    
		    case 18:
	    		
		    	FlurryAgent.onEvent("Donate 3$");
		    	
	    		// Each donate item logs an analytics event and stores an SKU string on the
	    		// activity before onDonateClicked is called.
	    		activity.setSkuDonate("donate5");
	    		
	    		activity.onDonateClicked();
   		    	
		        break;
		     case 22:
	    		
		    	FlurryAgent.onEvent("Donate 10$");
		    	
	    		activity.setSkuDonate("donate2");
	    		
	    		activity.onDonateClicked();
   		    	
		        break;
		     case 23:
	    		
		    	FlurryAgent.onEvent("Donate 1$");
		    	
	    		activity.setSkuDonate("donate4");
	    		
	    		activity.onDonateClicked();
   		    	
		        break;
		     case 21:
		    	 FlurryAgent.onEvent("Enter Donate Scene");
		    	 showDonateScene();
		    	
		    	 break;
		     case 32:
		    	 FlurryAgent.onEvent("Enter Titles Scene");
		    	 showTitlesScene();
		    	
				 break;		     
		     case 33:
		    	 FlurryAgent.onEvent("Post to google");
		    	 
		    	 activity.launchMarket();
		    	 break;		                	 	

		     /** Level Chooser Scene */ 
	    
		    case 26:
		    	 
		    	 // Passes a fixed value to processTouch, whereas item 34 passes the value
		    	 // analizeTouch derives from this touch event.
		    	 activity.getLevelChoserScene().processTouch(15);   
		            break; 
		     case 34:
		    	 activity.getLevelChoserScene().processTouch(activity.getLevelChoserScene().
		    			 analizeTouch(pSceneTouchEvent));   
		            break; 
		     case 35:
		    	 activity.getLevelChoserScene().getComics().skipIntro();   
		            break; 
		     case 36:
		    	 activity.getLevelChoserScene().getComics().nextScene(); 
		            break; 
		     case 24:
		    	 activity.exitCurrentGame("LevelChooser");   
		            break; 
		     case 30:
		    	 activity.exitCurrentGame("Shop");   
		            break; 		            
		   
		     /** Level intro screen */

		     case 19:
		    	 activity.getLevelManager().getRunningLevel().getIntroScreen().nextScene();
		            break;
		     case 20:
		    	 activity.getLevelManager().getRunningLevel().getIntroScreen().skipIntro();
		            break;

		     /** Level Result Scene */ 
		    	      
		     case 31:
		    	 // Example: with 15 levels and currLevel 14, index 15 is not below 15, so the game
		    	 // exits to the main menu. With currLevel 3, level 4 must be unblocked and then
		    	 // bought before startNextLevel runs; otherwise the player is sent to the donate
		    	 // or level chooser screen.
		    	 if(activity.currLevel + 1<activity.getLevelManager().getListOfLevels().size())
		    	 { 
		    		 if (!((Level) activity.getLevelManager().getListOfLevels().get(activity.currLevel + 1)).isUnBlocked())
		    		 {
		    			 activity.exitCurrentGame("Donate");
		    			 // Leaving the switch here skips startNextLevel.
		    			 break;
		    		 }
	    			 
		    		 if (!((Level) activity.getLevelManager().getListOfLevels().get(activity.currLevel + 1)).isBought())
		    		 { 
		    			 activity.exitCurrentGame("LevelChooser");
		    			 break;
		    		 }	
		    		 			    		 
		    		 	activity.getLevelManager().startNextLevel();
		    		 	
		    	 	}
		    	
		    	 else activity.exitCurrentGame("MainMenu");
		    		 		    		 		    	 	
		            break;
        	 } 
         }          
		 }
         return true;
	 }

	/** Change current scene*/
	
	private void changeScene(Scene scene){
		
		// Switches immediately; fadeOutSceneEffect calls this only after its fade ends.
		activity.getEngine().setScene(scene);		
		
	}
	
    /** Scene change transition */
	
	private void fadeOutSceneEffect(final Scene mainScene, final Scene scene) {
		
    	/** Time for Fading */
    	
    	final float speed = 0.2f;
    	
    	// A full-camera black overlay is attached to the outgoing scene and starts transparent, so
    	// that scene fades to black over 0.2 seconds.
    	final Rectangle rect = new Rectangle(0,0, activity.getCameraWidth(), activity.getCameraHeight());
    	
    	rect.setColor(0, 0, 0);
    	rect.setAlpha(0f); 
    	   	
    	rect.registerEntityModifier(new AlphaModifier(speed,0,1, new IEntityModifier.IEntityModifierListener() {
    		
    		public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
    			
    			return;
    		}

    		public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
    			
    		
    			// The overlay is removed from the outgoing scene before the switch, so it is not
    			// black when shown again. The atlas the activity reports as current is unloaded
    			// only after the new scene is set.
    			activity.deleteSpriteFromScene(rect, mainScene);
	    		
	    		changeScene(scene);
    		   	
	    		/** unLoad bitmaps from memory */
    	    	
	    		activity.unLoadBitmapTextureAtlas(activity.getCurAtl());
	    		
    			return;    							    			
    		}
    		
    	}));    	
    		
    	// The engine switch therefore happens about 0.2 seconds after the show method returns, by
    	// which time currentScene already names the target.
    	mainScene.attachChild(rect);
    	
    }

	/** Methods for scene manipulations */
	
	public void createScenes()
	{
		// Builds the ten scenes that clearScenes later strips; the loading, splash and main scenes
		// are not built here.
		activity.getMainMenuScene().createMenuScene();
		activity.getLevelChoserScene().createLevelChoserScene();
		activity.getSubMenuScene().createSubMenuScene();
		activity.getLevelResultScene().createLevelResultScene();
		activity.getSettingsScene().createSettingsScene();
		activity.getHelpScene().createHelpScene();
		activity.getShopScene().createShopScene();
		activity.getTreasureScene().createTreasureScene();
		activity.getTitlesScene().createTitlesScene();
		activity.getDonateScene().createDonateScene();
		
		return;
	}
	
	public void clearScenes()
	{
		// Covers the same ten scenes that createScenes builds, in a different order.
		checkScene(activity.getMainMenuScene());
		checkScene(activity.getLevelChoserScene());
		checkScene(activity.getSubMenuScene());
		checkScene(activity.getLevelResultScene());
		checkScene(activity.getShopScene());
		checkScene(activity.getHelpScene());
		checkScene(activity.getTreasureScene());
		checkScene(activity.getDonateScene());
		checkScene(activity.getTitlesScene());
		checkScene(activity.getSettingsScene());
		
		return;
	}
	
	/**
	 * Unregisters all touch areas and update handlers of a scene and detaches its children, so a
	 * rebuilt scene registers each of them once.
	 */
	private void checkScene(Scene scene)
	{	
		// The touch areas are first copied and then unregistered from the copy, because
		// unregistering while iterating the scene's own list would change it during the loop. The
		// lock on that list is held for both steps.
		synchronized (scene.getTouchAreas()){
	      
	       CopyOnWriteArrayList<Scene.ITouchArea> tchList = new CopyOnWriteArrayList<Scene.ITouchArea>();
		
		   for (Iterator<Scene.ITouchArea> it = scene.getTouchAreas().iterator(); it.
				   hasNext(); )  tchList.add(it.next());
		   
		   for (Scene.ITouchArea tch : tchList)
		   {
			   scene.unregisterTouchArea(tch);
		   }
		   
		}
		   
		   // Children and update handlers are cleared after the lock on the touch-area list is
		   // released.
		   scene.detachChildren();   
		   scene.clearUpdateHandlers();
	}
	
	/** Refresh all created scenes */
	
	public void refreshScenes()
	{
		// Delegates to the activity; the language switch calls this only when the locale flips.
		activity.runRefreshScenes();
	}
	
	/** Swap main scene */
	
	private void showSettingsScene(){
		
		currentScene = "SettingsScene";		

		
		// Always fades out of the main menu scene, whatever currentScene held before.
		fadeOutSceneEffect(activity.getMainMenuScene(), activity.getSettingsScene());
		
		return;
	}
	
	public void showShopScene(){
		
		// The income bar and shop list are refreshed before the fade, so the shop shows current
		// values once it is visible.
		activity.getShopScene().updateIncomeBar(activity.getProfile().getIncome());
		
		activity.getShopScene().getShopMenuScene().updateShopMenuScene();
		
	// currentScene is read before it is overwritten below. From the loading scene the fade starts
	// there; from any other scene it starts on the main menu. valueOf needs a non-null enum name
	// here.
	switch(scenes.valueOf(currentScene))
	
			 {
			 	case LoadingScene:
			
			 			fadeOutSceneEffect(activity.getLoadingScene(), activity.getShopScene());
			 			break;
			 			
			 	default: 
			   		
			    
			    fadeOutSceneEffect(activity.getMainMenuScene(), activity.getShopScene());
			 }	
		currentScene = "ShopScene"; 
				
		return;
	}
	
	public void showLoadingScene(){
		
		// Switches without a fade, and currentScene is set after the switch.
		changeScene(activity.getLoadingScene());
		currentScene = "LoadingScene"; 
	}	
	
	private void showTreasureScene(){
		
		currentScene = "TreasureScene";		
		
		fadeOutSceneEffect(activity.getMainMenuScene(), activity.getTreasureScene());
		
		// onSceneEntered runs right away, while the fade still covers the main menu.
		activity.getTreasureScene().onSceneEntered();
			
		return;
	}
	
	void showLevelResultScene(){

		currentScene = "LevelResultScene";		
		// The result screen switches without a fade, after its background and score bar are filled
		// from the running game's state.
		activity.getSoundGameManager().playGameSound("levelEndSound");
		
		activity.getLevelResultScene().setBackground(new SpriteBackground(activity.bg.getBackGround()));
		activity.getLevelResultScene().updateScoreBar(activity.player.getLevelIncome());
		
		changeScene(activity.getLevelResultScene());
	}
	
	void showSubMenuScene(){
		// The engine is paused and the HUD removed before the sub menu is shown over the current
		// background.
		activity.pauseEngine();
		activity.hud.removeHUD();
		currentScene = "SubMenuScene";		
		activity.getSubMenuScene().setBackground(new SpriteBackground(activity.bg.getBackGround()));
		changeScene(activity.getSubMenuScene());
	}
	
	void showLevelChoserScene()
	{		
		activity.getLevelChoserScene().updateLevelChooserScene();
		
		// Picks the scene to fade out of from currentScene: the shop scene, the loading scene, or
		// otherwise the main menu.
		switch(scenes.valueOf(currentScene))
		{
			 	case ShopScene:
			 			fadeOutSceneEffect(activity.getShopScene(), activity.getLevelChoserScene());
			 			break;
			 			
			 	case LoadingScene:
	 					fadeOutSceneEffect(activity.getLoadingScene(), activity.getLevelChoserScene());
	 					break;
			 			
			 	default:  fadeOutSceneEffect(activity.getMainMenuScene(), activity.getLevelChoserScene());			    
		}
		
		currentScene = "LevelChoserScene";
	}
	
	public void showMenuScene(){
		
		activity.getMainMenuScene().setNormalAnimation();
		
		// A null currentScene, which means no scene has been shown yet, switches directly. Level
		// result and sub menu also switch without a fade, and every other listed scene fades out
		// of itself. Example: from ShopScene the shop fades to black, then the main menu is set.
		if (currentScene == null) changeScene(activity.getMainMenuScene());
		else switch(scenes.valueOf(currentScene))
		{
			 	case TreasureScene:
			
			    		fadeOutSceneEffect(activity.getTreasureScene(), activity.getMainMenuScene());
			    		break;
			    		
			 	case LevelChoserScene:
			 			fadeOutSceneEffect(activity.getLevelChoserScene(), activity.getMainMenuScene());
			 			break;
			 			
			 	case SplashScene:   		
			    
			 			fadeOutSceneEffect(activity.getSplashScene(), activity.getMainMenuScene());	
			 			break;

			 	case LevelResultScene:
			 			changeScene(activity.getMainMenuScene());
			 			break;
			 		
			 	case SettingsScene:
			 			fadeOutSceneEffect(activity.getSettingsScene(), activity.getMainMenuScene());
			 			break;
			 			
			 	case ShopScene:
		 				fadeOutSceneEffect(activity.getShopScene(), activity.getMainMenuScene());
		 				break;
		 				
			 	case DonateScene:
	 				fadeOutSceneEffect(activity.getDonateScene(), activity.getMainMenuScene());
	 				break;
			 	case SubMenuScene:
	 				changeScene(activity.getMainMenuScene());
	 				
	 				break;
	 				
			 	case HelpScene:
	 				fadeOutSceneEffect(activity.getHelpScene(), activity.getMainMenuScene());
	 				break;
	 				
			 	case LoadingScene:
	 					fadeOutSceneEffect(activity.getLoadingScene(), activity.getMainMenuScene());
	 					break;
	 					
			    case TitlesScene:
	 					fadeOutSceneEffect(activity.getTitlesScene(), activity.getMainMenuScene());
	 					break;
			 			
			 	default: 
			 			
			 			changeScene(activity.getMainMenuScene());
			    
		}		
		
		currentScene = "MenuScene";
		
		return;
	}
	
	void showMainScene()
	{
		// Returns to gameplay without a fade.
		changeScene(activity.getMainScene());
		
		currentScene = "MainScene";		
	}
	
	void showSplashScene()
	{	currentScene = "SplashScene";	
		
		changeScene(activity.getSplashScene());
	}
	
	void showHelpScene()
	{	
		activity.getHelpScene().updateScene();
		
		currentScene = "HelpScene";
		// Help content is updated before the fade starts, so it is ready once the scene becomes
		// visible.
		fadeOutSceneEffect(activity.getMainMenuScene(), activity.getHelpScene());
		
	}	
	
	public void showDonateScene(){
		
		// The previous scene is captured before currentScene is overwritten, so the switch below
		// can pick where to fade from. From scenes other than the menu and level chooser, the
		// donate scene appears without a fade.
		scenes scn =scenes.valueOf(currentScene);
		
		currentScene = "DonateScene";
		
		switch(scn)
		
		 {
		 	case MenuScene:
		
		 			fadeOutSceneEffect(activity.getMainMenuScene(), activity.getDonateScene());
		 			break;
		 			
		 	case LevelChoserScene:
		   		
		    
		    		fadeOutSceneEffect(activity.getLevelChoserScene(), activity.getDonateScene());
		    		break;
		    		
		 	default:
		 		changeScene(activity.getDonateScene());
		 }			
	}
	
	public void showTitlesScene(){
		
		currentScene = "TitlesScene";
		
		activity.getTitlesScene().updateTitlesScene();
		
		fadeOutSceneEffect(activity.getMainMenuScene(), activity.getTitlesScene()); 
		
	}
	
	public void doWhenLevelEnd()
	{
		// The HUD is removed before the result screen replaces the running level.
		activity.hud.removeHUD();
		
		showLevelResultScene();
	}
	
	 private boolean isDoubleClick()
	    {
	    	boolean doubleClk = false;
	    	
	    	// Example: a down at 1000 ms sets touchTime to 1000. A down at 1300 ms falls within
	    	// 400 ms and counts as double without updating touchTime. A down at 1500 ms is 500 ms
	    	// away, so it is single and touchTime becomes 1500.
	    	if ((Math.abs(touchTime-System.currentTimeMillis()) < callDown)&& touchTime!=0)
	    		 
	    	doubleClk = true;
	    	
	    	else touchTime = System.currentTimeMillis();
	    
	        return doubleClk;
	    }
		
		public void setDefaultScale(Entity ent)	
    	{
       		// Only y returns to 1; x returns to the activity's scale factor, the item's horizontal
       		// scale when not pressed.
       		ent.setScale(activity.getScaleFactor(),defaultScale);    		
    	}
			
		public void setNewScale(Entity ent, float val)	
    	{
       		// x gets the same increase as y over its resting value: with a factor of 1.5 and val
       		// 1.2, x becomes 1.7 and y becomes 1.2.
       		ent.setScale(activity.getScaleFactor() + (val-defaultScale),val); 
    	}

	GameSceneManager(MainActivity ma)
		
	{	
		// Every method reaches scenes and services through this activity, so it must not be null.
		activity = ma;
	}    
}
