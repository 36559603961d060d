/*
 * Builds and refreshes the end-of-level result menu: a background, a centered verdict text, four
 * touchable buttons and a row of three star sprites. createLevelResultScene must run first,
 * because it creates totalScoreText, which analyzeResult writes into. analyzeResult turns a score
 * into a star count, rebuilds starList with good and bad stars, and places them. It then starts
 * animateStarAdd, which walks the shared iterator one star at a time, each finished scale
 * animation triggering the next. Button touches go to the game scene manager, which is set as the
 * area touch listener.
 */
package com.renralin.Scenes;

import com.renralin.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.util.modifier.IModifier;

public class LevelResultScene extends MenuScene{

	MainActivity activity;
	private ChangeableText totalScoreText;
	private Sprite star1,star2,star3;
	private LinkedList<Sprite> starList;
	/**
	 * Shared cursor over starList that the chained animation advances. It must be reassigned after
	 * starList changes, as analyzeResult does, because a ListIterator over a modified LinkedList
	 * fails on its next use.
	 */
	private ListIterator<Sprite> it;
	//====================================================================================================
	
	
	public LevelResultScene(MainActivity pActivity) {
		super(pActivity.mCamera);
		this.activity = pActivity;
		starList = new LinkedList<Sprite>();
	}

	//====================================================================================================
	
	
	public void createLevelResultScene() {
		// Removes previously added menu items, so a rebuild does not add the four buttons a second
		// time.
		clearMenuItems();
		// Attached before the background, so it is drawn beneath everything added after it.
		attachChild(activity.createFadeOutEffect());               //Fade out Sprite	
		Sprite bg = new Sprite(162, 78, activity.textureManager.textures[28]);
		activity.getGameSceneManager().setDefaultScale(bg);
		attachChild(bg);
		//.......................................   Текст .......................................
		totalScoreText = new ChangeableText(0, 0,  activity.getFontsManager().getFontBySize(65),"TotalScore:0123456789");
		totalScoreText.setColor(0, 0, 0);
		attachChild(totalScoreText);
		//......................................................................................................
		addItemToMenu( new SpriteMenuItem(2, activity.textureManager.textures[25]));
		addItemToMenu( new SpriteMenuItem(31, activity.textureManager.textures[127]));
		addItemToMenu( new SpriteMenuItem(24, activity.textureManager.textures[91]));
		addItemToMenu( new SpriteMenuItem(30, activity.textureManager.textures[92]));
		//......................................................................................................
		setMenuAnimator(new  IMenuAnimator () {	
			@Override
			public void prepareAnimations(ArrayList<IMenuItem> pMenuItems,float pCameraWidth, float pCameraHeight) {
				// Positions are chosen by item ID rather than list order, so the order of the
				// addItemToMenu calls does not matter.
				for(int i = 0; i < pMenuItems.size(); i ++) {
					IMenuItem item = pMenuItems.get(i);
					if(item.getID() == 30) 
						item.setPosition(782, 334);					
					if(item.getID() == 2)
						item.setPosition(580, 388);
					if(item.getID() == 31) 
						item.setPosition(180, 330);
					if(item.getID() == 24) 
						item.setPosition(368, 398);
				}
			}
			// Left empty, so the buttons appear in place without an entry animation.
			@Override
			public void buildAnimations(ArrayList<IMenuItem> pMenuItems,float pCameraWidth, float pCameraHeight) {
			}
		});
        //......................................................................................................
		buildAnimations();
		setBackgroundEnabled(true);
		setTouchAreaBindingEnabled(true);
		// Touches on registered areas, such as the four buttons, are passed to the game scene
		// manager along with the touched item.
		setOnAreaTouchListener(activity.getGameSceneManager());
	}
	
	//====================================================================================================
	public void updateScoreBar(int scoredPoints) {
	
	
	}
	//=========================================================================================
	private void addItemToMenu(SpriteMenuItem item) {
		activity.getGameSceneManager().setDefaultScale(item); //Change scale for menu item
		addMenuItem(item);
		// Registering the touch area is what lets the listener set in createLevelResultScene
		// receive presses on this item.
		registerTouchArea(item);
	}
	//=========================Анимация открывания звезд=======================================
	private void animateStarAdd()
	{
		// When the iterator is exhausted, the chain simply stops; a new chain starts only when
		// analyzeResult resets the iterator.
		if(it.hasNext())
		{
			Sprite s = it.next();
			// Remember the default scale so the star can shrink back to it after being enlarged.
			float x = s.getScaleX();
			float y = s.getScaleY();
			//
			activity.getGameSceneManager().setNewScale(s,2);
			//
			ScaleModifier sm = new ScaleModifier(0.6f, s.getScaleX() , x,
					s.getScaleY() , y);
			// Each finished animation starts the next star's, so the three stars pop in one after
			// another, 0.6 s apart, rather than together.
			IModifier.IModifierListener modifierListener = new IModifier.IModifierListener() {
				@Override
				public void onModifierStarted(IModifier pModifier,
						Object pItem) {
				}
				@Override
				public void onModifierFinished(IModifier pModifier,Object pItem) 
				{
					animateStarAdd();	
				}
			};
			sm.addModifierListener(modifierListener);
			s.registerEntityModifier(sm);
			// The star is attached only now, so stars the chain has not reached yet stay
			// invisible.
			attachChild(s);
		}
	}
	//=========================Удаление звезд=======================================
	private void removeStars()
	{
		// Detaches every star of the previous result before the list is emptied, so old stars do
		// not stay on screen.
		for(Sprite s: starList)
		{
			s.detachSelf();			
		}
		starList.clear();
	}
	//==============================Хорошая звезда===============================================
	private Sprite getStarGood()
	{
		// Returns a new sprite on each call, so each star can be scaled, positioned and animated
		// on its own.
		return new Sprite(0, 0, activity.textureManager.textures[95]);
	}
	//==============================Плохая звезда===============================================
	private Sprite getStarBad()
	{
		return new Sprite(0, 0, activity.textureManager.textures[94]);
	}
	//==============================четко задаем позицию===============================================
	private void setStarsPosition()
	{
		for(Sprite s: starList)
		{
			// Slot x positions 452, 578 and 712 at y 158 follow list order, so the good stars,
			// which are always added first, appear on the left.
			if(starList.indexOf(s) == 0)s.setPosition(452, 158);
			if(starList.indexOf(s) == 1)s.setPosition(578, 158);
			if(starList.indexOf(s) == 2)s.setPosition(712, 158);
		}
	}
	//======================================анализ результата=====================================================
	public int analyzeResult(int curPoints, float maxPoints)
	{
		int howManyStars = 0;
		float bestResultPerc   = 0.96f; //Лучний результат от 96 до 100 процентов
		float goodResultPerc   = 0.82f; //Хороший результат от 82 до 95 процентов
		float zeroStars		   = 0.72f; //если меньше 72 % то  нет звезд
		
		// Thresholds in points: with maxPoints 100, baD is 72 and ave is 82. So 71 gives no stars,
		// 72 to 82 gives one, above 82 up to 96 gives two, and above 96 gives three.
		float baD   = maxPoints*zeroStars;	
		float ave   = maxPoints*goodResultPerc;
		float good1 = maxPoints-baD;
		
		
		
		removeStars(); //в начале удаляю все звезды и добавляю их позже. Так как они могут меняться.
		///////////////////// до 72% -  три плохие /////////////////////////////////////////////////////
		
		if (curPoints<baD) 
		{
			// Every branch adds three stars, so starList always fills all three slots, with bad
			// stars padding the count.
			starList.add(getStarBad());
			starList.add(getStarBad());
			starList.add(getStarBad());
			if(activity.getProfile().isRussian())
				totalScoreText.setText("Попробуй еще!");
			else
				totalScoreText.setText("Try again!");
			howManyStars = 0;		
		}
		///////////////////OK от 72% до 82% одна хорошая, две плохие//////////////////////////////////
		
		else if (curPoints>=baD && curPoints<=ave) 
		{
			starList.add(getStarGood());
			starList.add(getStarBad());
			starList.add(getStarBad());
			if(activity.getProfile().isRussian())
				totalScoreText.setText("Хорошо!");
			else
				totalScoreText.setText("Good");
		    howManyStars = 1;		
		}
		///////////////////хорошо от 82% до 96% две хорошие, одна плохая//////////////////////////////////
		else if (curPoints>ave && curPoints<=maxPoints*bestResultPerc) 
		{
			starList.add(getStarGood());
			starList.add(getStarGood());
			starList.add(getStarBad());
			if(activity.getProfile().isRussian())
				totalScoreText.setText("Отлично");
			else
				totalScoreText.setText("Very good!");
			howManyStars = 2;		
		}
		///////////////////отлично больше 96% три хороших//////////////////////////////////
		else if (curPoints>maxPoints*bestResultPerc) 
		{
			starList.add(getStarGood());
			starList.add(getStarGood());
			starList.add(getStarGood());
			if(activity.getProfile().isRussian())
				totalScoreText.setText("Превосходно");
			else
				totalScoreText.setText("Excellent!");
			howManyStars = 3;		
		}
		
		// Centering needs the width of the new verdict, so it is done after setText.
		totalScoreText.setPosition(activity.getCameraWidth()/2-totalScoreText.getWidth()/2, 274);
		//Изменяем размеры звезд в зависимости от текущей темы сцены
		for(Sprite s:starList)
		{
			activity.getGameSceneManager().setDefaultScale(s);
		}
		setStarsPosition();// четко задаем позицию
		// A fresh iterator is needed on each call, since starList was just rebuilt; the returned
		// count ranges from 0 to 3.
		it = starList.listIterator();
		animateStarAdd();// запускаем анимацию
		return howManyStars;
	}
	
}
