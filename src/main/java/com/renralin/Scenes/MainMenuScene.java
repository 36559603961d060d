/*
 * Builds the main menu: a background, a tappable animated fox, and eight buttons identified by
 * numeric IDs and placed at fixed screen positions. The profile language only decides which
 * textures five of the buttons use; their IDs and positions stay the same. Button touches go to
 * the game scene manager, while a tap on the fox plays a one-shot animation and then opens the
 * titles scene. createMenuScene must run before setNormalAnimation, since it creates the fox.
 */
package com.renralin.Scenes;

import com.flurry.android.FlurryAgent;
import com.renralin.MainActivity;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MainMenuScene extends MenuScene {
	private AnimatedSprite fox;
	MainActivity activity;	

	public MainMenuScene(MainActivity pActivity) {
		super(pActivity.mCamera);
		activity = pActivity;
	}	

	public void createMenuScene() {

		clearMenuItems();
		setBackground(new SpriteBackground(new Sprite(0, 0, 
				activity.textureManager.textures[0])));

		// The fox is a plain child, not a menu item, so the animator never moves it. Its place
		// comes from these coordinates, and its touches are handled here.
		fox = new AnimatedSprite(228,606,activity.textureManager.animatedTextures[51]){
			@Override 
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) 
			{ 
				// Only a press starts the animation; moves and releases are swallowed without
				// effect.
				if(pSceneTouchEvent.isActionDown()) 
				{ 
					setActiveAnimation(); //play animation
				} 
				// Returning true for every action marks the touch as handled, so the scene's area
				// touch listener is never called for the fox.
				return true; 
			} 
		};

		setNormalAnimation(); //play idle animation
		addSpriteToMenu(fox); // add fox to menu


		addItemToMenu( new SpriteMenuItem(6, activity.textureManager.textures[3])); //Константный номер кнопки, spritebutton
		// 500 is the frame duration in milliseconds for this button's looping animation.
		addAnimatedItemToMenu( new AnimatedSpriteMenuItem(21,activity.textureManager.animatedTextures[23]),500);
		addItemToMenu( new SpriteMenuItem(25, activity.textureManager.textures[18])); //Константный номер кнопки, spritebutton


		// Both branches add the same IDs and differ only in textures, so prepareAnimations places
		// them identically.
		if(activity.getProfile().isRussian())
		{	
			addItemToMenu( new SpriteMenuItem(0, activity.textureManager.textures[102])); //Константный номер кнопки, spritebutton
			addItemToMenu( new SpriteMenuItem(8, activity.textureManager.textures[105])); //Константный номер кнопки, spritebutton
			addItemToMenu( new SpriteMenuItem(7, activity.textureManager.textures[104])); //Константный номер кнопки, spritebutton
			addItemToMenu( new SpriteMenuItem(15, activity.textureManager.textures[101])); 
			addItemToMenu( new SpriteMenuItem(33, activity.textureManager.textures[130])); 
			
		}
		else //ENG
		{
			addItemToMenu( new SpriteMenuItem(0, activity.textureManager.textures[2])); //Константный номер кнопки, spritebutton
			addItemToMenu( new SpriteMenuItem(8, activity.textureManager.textures[4])); //Константный номер кнопки, spritebutton
			addItemToMenu( new SpriteMenuItem(7, activity.textureManager.textures[5])); //Константный номер кнопки, spritebutton
			addItemToMenu( new SpriteMenuItem(15, activity.textureManager.textures[10])); 
			addItemToMenu( new SpriteMenuItem(33, activity.textureManager.textures[129])); 
			
		}

		setMenuAnimator(new  IMenuAnimator () { 

			@Override
			public void prepareAnimations(ArrayList<IMenuItem> pMenuItems,float pCameraWidth, float pCameraHeight) {
				for(int i = 0; i < pMenuItems.size(); i ++) 
				{
					IMenuItem item = pMenuItems.get(i); 
					// Every ID added in createMenuScene has a case here, so each button gets a
					// fixed spot regardless of language.
					switch(item.getID()) //Взависимости что за кнопка
					{
					case 6:
						item.setPosition(1172, 23);
						break;
					case 33:
						item.setPosition(0, 106);
						break;
					case 21:
						item.setPosition(470, 20);
						break;
					case 25:
						item.setPosition(661, 0);
						break;
					case 7:
						item.setPosition(291, 231);
						break;
					case 8:
						item.setPosition(206, 362);
						break;
					case 15:
						item.setPosition(141, 479);
						break;
					case 0:
						item.setPosition(814, 581);
						break;
					}
				}
			} 


			// Left empty, so the buttons appear without an entry animation.
			@Override
			public void buildAnimations(ArrayList<IMenuItem> pMenuItems,float pCameraWidth, float pCameraHeight) {
			} 

		}); 

		buildScene();
	}


	private void addItemToMenu(SpriteMenuItem item) {
		// Buttons keep their native size here, unlike the animated item, which gets the scene
		// manager's default scale.
		item.setScale(1.0f);//Для кнопок в меню
		addMenuItem(item);
		registerTouchArea(item);
	}

	private void addSpriteToMenu(AnimatedSprite item) { //another addItemToMenu overload just for addSprite
		item.setScale(1.0f);//Для кнопок в меню
		
		attachChild(item);
		registerTouchArea(item);
	}

	private void addAnimatedItemToMenu(AnimatedSpriteMenuItem item,int speed) {
		activity.getGameSceneManager().setDefaultScale(item);//Для кнопок в меню
		item.animate(speed);
		addMenuItem(item);
		registerTouchArea(item);
	}

	private void buildScene() {
		// Applies the animator set just before it; calling this earlier would leave the custom
		// positions unused.
		buildAnimations();
		setBackgroundEnabled(true);
		setTouchAreaBindingEnabled(true);
		setOnAreaTouchListener(activity.getGameSceneManager());

	}

	public void setNormalAnimation() //Idle animation of the fox
	{
		// Four frames of 700 ms, looping, so one idle cycle lasts 2.8 s.
		fox.animate(new long[]{700, 700, 700, 700}, 0,3, true); //Loop frames 0-3
	}

	private void setActiveAnimation()//Make Scene change
	{
		// Frames 4 to 8 at 200 ms each with a loop count of 0, so the tap animation plays once,
		// for about 1 s, before the listener fires.
		fox.animate(new long[]{200, 200, 200, 200,200}, 4,8, 0,new AnimatedSprite.IAnimationListener(){ //Press the Fox call ActionAfter Animation ends
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				// The event is logged before the scene switch.
				FlurryAgent.onEvent("Enter Titles Scene");
				activity.getGameSceneManager().showTitlesScene();	
			}

		});
	}
}
