/*
 * Menu scene that lists achievements beside their score thresholds, colours each row by the
 * player's progress, and offers one Back item. createTreasureScene() must run first, to set the
 * background, the Back item, the animator and the empty row lists. onSceneEntered() then rebuilds
 * the rows from a new AchiveManager, colours them and starts the manager. onSceneLeaved() stops
 * it, detaches the rows on the update thread and returns to the menu scene. The scene also walls
 * the camera area with four static physics bodies and registers the activity's physics world as an
 * update handler.
 */
package com.renralin.Scenes;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.renralin.Achive;
import com.renralin.AchiveManager;
import com.renralin.MainActivity;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class TreasureScene extends MenuScene {

	 /**
	  * Left and right column x positions; the y values are where the first row starts.
	  */
	 private final float achiveTextX = 178;
	 private float achiveTextY = 186;
	 private final int scoreTextX = 842;
	 private float scoreTextY = 186;
	
	
	 /**
	  * Filled by prepareTexts() in the same order, so index i in both lists belongs to one
	  * achievement, which updateText() depends on.
	  */
	 private CopyOnWriteArrayList<ChangeableText> achiveTextList;
	 private CopyOnWriteArrayList<ChangeableText> scoreTextList;

	 
	 private AchiveManager achiveManager;
	 private Sprite text;
	 
	 
	 
	 
	MainActivity activity;

	public TreasureScene(MainActivity mainActivity) {
		super(mainActivity.mCamera);
		activity = mainActivity;
		
	}
	
	public void createTreasureScene(){
		
		// Clearing first keeps a repeated call from adding a second Back item.
		this.clearMenuItems();
		this.attachChild(new Sprite(0, 0, activity.textureManager.textures[80])); // background
		if (activity.getProfile().isRussian()){
			this.addItemToMenu(new SpriteMenuItem(4, activity.textureManager.textures[107])); // Back
			this.text = new Sprite(108, 54,	activity.textureManager.textures[108]); // Achives Text	
		} else {
			this.addItemToMenu(new SpriteMenuItem(4, activity.textureManager.textures[6]));
			this.text = new Sprite(108, 54,	activity.textureManager.textures[115]); // Achives Text	
		}		
		this.attachChild(this.text);
		// Only prepareAnimations does any work: it puts the Back item (ID 4) at a fixed spot.
		// buildAnimations is empty, so items appear without animation.
		this.setMenuAnimator(new IMenuAnimator() { 
			public void prepareAnimations(final ArrayList<IMenuItem> pMenuItems, final float pCameraWidth, final float pCameraHeight) {				
				for (int i = 0; i < pMenuItems.size(); i++) {
					final IMenuItem item = pMenuItems.get(i);
					if (item.getID() == 4) {
						item.setPosition(24, 654);
					}
				}
				
			}
			public void buildAnimations(final ArrayList<IMenuItem> pMenuItems, final float pCameraWidth, final float pCameraHeight) {}
			});
		// The lists must exist before onSceneEntered() fills them.
		achiveTextList = new CopyOnWriteArrayList<ChangeableText>();
		scoreTextList = new CopyOnWriteArrayList<ChangeableText>();
		
		buildScene();	
	}

	/**
	 * Scales the item with the scene manager's default, adds it to the menu, and registers it as a
	 * touch area so the listener set in buildScene() receives taps on it.
	 */
	private void addItemToMenu(SpriteMenuItem item){
    	activity.getGameSceneManager().setDefaultScale(item);
        this.addMenuItem(item);
        this.registerTouchArea(item);
    }
	
// Print views of achives on the scene
	private void prepareTexts(){
		
		// Each call makes a new AchiveManager and attaches its texts, so the rows show current
		// data. y grows by each achievement text's height so the rows stack: heights of 40
		// starting from 186 give rows at 186, 226 and 266.
		float y = achiveTextY;
		
		achiveTextList.clear();
		scoreTextList.clear();
		if (achiveManager != null) {
			achiveManager = null;
		}  
		achiveManager = new AchiveManager(activity);
		
		 for (Achive achive : achiveManager.getAchiveList()){
			 
			 achive.getAchiveText().setColor(0.59607843f, 0.55686274f, 0.52549019f);
			 achive.getAchiveText().setPosition(achiveTextX, y); 
			 this.attachChild(achive.getAchiveText());
			 achiveTextList.add(achive.getAchiveText());
			 
			 achive.getScoreText().setColor(0.59607843f, 0.55686274f, 0.52549019f);
			 achive.getScoreText().setPosition(scoreTextX, y); 
			 this.attachChild(achive.getScoreText());
			 scoreTextList.add(achive.getScoreText());
			 
			 y += achive.getAchiveText().getHeight();
		 }
		
		 
		 
	}
	
	
	private void buildScene() {
	
		// Runs the animator set in createTreasureScene(), so that animator must be set before this
		// call.
		buildAnimations();
		setBackgroundEnabled(true);
		setTouchAreaBindingEnabled(true);

		setOnAreaTouchListener(activity.getGameSceneManager());

		createSceneBorders();  
		this.registerUpdateHandler(activity.getPhisicsWorld());

		}
	 
   /**
    * One-pixel static boxes run along the camera's left, right, bottom and top edges, enclosing
    * the visible area in the physics world.
    */
   private void createSceneBorders(){
	  

	   Shape line_left = new Rectangle(0, 0, 1f, activity.getCameraHeight());
	   Shape line_right = new Rectangle(activity.getCameraWidth()-1, 0, 1f, activity.getCameraHeight());
	   Shape line_bottom = new Rectangle(0, activity.getCameraHeight()-1, activity.getCameraWidth(), 1f);
	   Shape line_top = new Rectangle(0, 0, activity.getCameraWidth(), 1f);
	   
	   Body wall_left =  PhysicsFactory.createBoxBody(activity.getPhisicsWorld(), line_left, BodyDef.BodyType.StaticBody, activity.getFixtureDef());
	   Body wall_right =  PhysicsFactory.createBoxBody(activity.getPhisicsWorld(), line_right, BodyDef.BodyType.StaticBody, activity.getFixtureDef());
	   Body wall_bottom =  PhysicsFactory.createBoxBody(activity.getPhisicsWorld(), line_bottom, BodyDef.BodyType.StaticBody, activity.getFixtureDef());
	   Body wall_top =  PhysicsFactory.createBoxBody(activity.getPhisicsWorld(), line_top, BodyDef.BodyType.StaticBody, activity.getFixtureDef());

	   activity.getPhisicsWorld().registerPhysicsConnector(new PhysicsConnector(line_bottom, wall_bottom, true, true));
	   activity.getPhisicsWorld().registerPhysicsConnector(new PhysicsConnector(line_left, wall_left, true, true));
	   activity.getPhisicsWorld().registerPhysicsConnector(new PhysicsConnector(line_right, wall_right, true, true));
	   activity.getPhisicsWorld().registerPhysicsConnector(new PhysicsConnector(line_top, wall_top, true, true));
	  
   }  
 
	public void onSceneEntered() {

		prepareTexts();
		// prepareTexts() must come first, because it creates achiveManager and the rows that
		// updateText() colours.
		updateText(String.valueOf(achiveManager.getNextAchive()), String.valueOf(activity.getProfile().getTotalScores()) );
		achiveManager.startAchive();
		
	}
	
	public void onSceneLeaved(){
		
		
		achiveManager.stopAchive();
		// Detaching is posted to the engine's update thread so that the scene graph is changed
		// between updates, not from the calling thread.
		activity.getEngine().runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				for (final ChangeableText text : achiveTextList){
					text.detachSelf();
				}  
				for (final ChangeableText text : scoreTextList){
					text.detachSelf();
				} 
			}
		});
		activity.getGameSceneManager().showMenuScene();
	}
	
   public int randomizeX(int max){
		
		Random rand = new Random();
		// The result lies between 0 and max inclusive. If max is below 0 or equals
		// Integer.MAX_VALUE, the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return rand.nextInt(max+1);
	 }
   
   public MenuScene getTreasureScene(){
	   return this;
   }
   
   private void updateText(String nextAchive, String totalScores){
	   
	       int achiveIndex = 0;
	
		   // At first every achievement text shows the total score; the loop further down
		   // overwrites the completed rows.
		   for (ChangeableText text : achiveTextList){
			   text.setText(totalScores);
		   }
		   
		   // achiveIndex ends at the last row whose threshold text equals nextAchive, and stays 0
		   // when no row matches.
		   for (ChangeableText text : scoreTextList){ 
			   
			   if (text.getText().equals(nextAchive)) {
				   achiveIndex = scoreTextList.indexOf(text);
				}
		   }
		   
		   // Index 0, whether matched or not, colours only the first row pure green; all
		   // achievement texts keep the total score. This path calls get(0), so it needs at least
		   // one achievement.
		   if (achiveIndex == 0){
			   
				   scoreTextList.get(0).setColor(0.0f, 1.0f, 0.0f);
				   achiveTextList.get(0).setColor(0.0f, 1.0f, 0.0f);
				   
		   } else {
		   
			   // Example: with thresholds "100", "500", "1000" and nextAchive "500", achiveIndex
			   // is 1. Row 0 turns dark green and shows its own threshold, row 1 is highlighted,
			   // and row 2 stays grey and shows the total.
			   for (ChangeableText text : scoreTextList){
			   
				   if (scoreTextList.indexOf(text) < achiveIndex){
          
					  text.setColor(0.09019608f, 0.46274513f, 0.07058824f);
						  
					  achiveTextList.get(scoreTextList.indexOf(text)).setText(text.getText());
					  achiveTextList.get(scoreTextList.indexOf(text)).setColor(0.09019608f, 0.46274513f, 0.07058824f);
					
				  } else if (scoreTextList.indexOf(text) == achiveIndex){
							  
					  scoreTextList.get(achiveIndex).setColor(0.99607843f, 0.94509804f, 0.10588235f);
					  achiveTextList.get(achiveIndex).setColor(0.99607843f, 0.94509804f, 0.10588235f);
				  }
			   
		  }
	   }
   }
}
