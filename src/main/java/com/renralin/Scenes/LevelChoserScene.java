/*
 * Builds the level selection grid: one icon per regular level, a bonus item and a back item, all
 * placed by a menu animator. levelMenu keeps the icons in level order with the bonus last, so an
 * index into it is also an index into the level manager's list. updateLevelChooserScene marks each
 * icon from the level flags with a lock, dimming or stars. analizeTouch and processTouch turn a
 * touch point into a level index and then into an action: the comics, the donate scene or the
 * start of a game.
 */
package com.renralin.Scenes;

import com.renralin.Intro.Comics;
import com.renralin.IntroScreen;
import com.renralin.Level;
import com.renralin.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class LevelChoserScene extends MenuScene
{
	/**
	 * Level icons in level order, with the bonus item appended last; its size matches the level
	 * list, which the update loop relies on.
	 */
	LinkedList<SpriteMenuItem> levelMenu;
	private SpriteMenuItem bonusLevelMenuSprite;
	private Rectangle shadow;
	private IntroScreen comics;

	MainActivity activity;

	public LevelChoserScene(MainActivity activity) {
		super(activity.mCamera);
		this.activity = activity;
		levelMenu = new LinkedList<SpriteMenuItem>();
	}

	public void createLevelChoserScene()
	{ 
		// The list, the entity state and the menu items are cleared first so that a rebuild does
		// not add a second set of items.
		levelMenu.clear();
		reset();
		clearMenuItems();
		int textureIndex = 29;

		attachChild(new Sprite(0,0,activity.textureManager.textures[44]));

 
		// The last level is left out of this loop because the bonus item stands for it; icon
		// textures are taken in order from index 29, and each icon is made square at one eighth of
		// the camera width.
		for(int levelIndex=0;levelIndex<activity.getLevelManager().getListOfLevels().size()-1;levelIndex++)
		{
			SpriteMenuItem levelMenuSprite = new SpriteMenuItem(34, activity.textureManager.textures[textureIndex++]);

			levelMenuSprite.setWidth(activity.getCameraWidth()/8);
			levelMenuSprite.setHeight(activity.getCameraWidth()/8);
			addItemToMenu(levelMenuSprite);

			levelMenu.add(levelMenuSprite);
		}

		if(activity.getProfile().isRussian())
		{
			bonusLevelMenuSprite = new SpriteMenuItem(26, activity.textureManager.textures[106]);
			addItemToMenu(new SpriteMenuItem(4, activity.textureManager.textures[107]));
		}
		else
		{
			bonusLevelMenuSprite = new SpriteMenuItem(26, activity.textureManager.textures[45]);
			addItemToMenu(new SpriteMenuItem(4, activity.textureManager.textures[6]));
		}


		levelMenu.add(bonusLevelMenuSprite);

		addItemToMenu(bonusLevelMenuSprite);


		setMenuAnimator(new IMenuAnimator(){	
			public void prepareAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight)
			{
				int num = 0;
				int in_line = 5;
				double dx = 80, dy = 20, yP=113, xP=83;
				
				int s=activity.getLevelManager().listOfLevels.size() / in_line;
				
				for( int i = 0; i < pMenuItems.size(); i++ )
				{

					final IMenuItem item = pMenuItems.get(i);

					if(item.getID() == 4)
					{
						item.setPosition(2, 12);
					}
					else
					{
						if(item.getID() == 26)
							item.setPosition(480, 650);
						else
						{
							// level icons laid out in a grid, in_line per row
							double x = xP+(num-num/in_line*in_line)*(item.getWidth()+dx);
							// num counts only level icons and skips IDs 4 and 26: num 7 gives
							// column 7 - 7/5*5 = 2 and row 7/5 = 1, so x is 83 + 2 * (width + 80)
							// and y is 113 + 1 * (height + 20).
							double y = yP+(num/in_line)*(item.getHeight()+dy);

							item.setPosition((float) x, (float) y);
							num++;
						}
					}					
				}
			}
			public void buildAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight){}
		});

		buildAnimations();

		setBackgroundEnabled(false);
		setTouchAreaBindingEnabled(true);
		setOnAreaTouchListener(activity.getGameSceneManager());
	}

	private void addItemToMenu(SpriteMenuItem item)
	{
		activity.getGameSceneManager().setDefaultScale(item);
		addMenuItem(item);
		registerTouchArea(item);
	}

	public void updateLevelChooserScene() 
	{
		activity.getProfile().analizeLevelsToOpen();

		for (int i=0;i<=levelMenu.size()-1;i++)
		{
			Level level = activity.getLevelManager().getListOfLevels().get(i);

			// Every index but the last is a regular level icon with a lock sprite and stars; the
			// last is the bonus item, which the else branch handles.
			if(i<levelMenu.size()-1)
			{
				if(!level.isBought())
				{
					// The lock is centred on its icon: the icon's x plus half the icon width minus
					// half the lock width, and the same for y.
					level.getLockSprite().setPosition(levelMenu.get(i).getX() + (levelMenu.get(i).getWidth()/2) - level.getLockSprite().getWidth()/2,
							levelMenu.get(i).getY() + (levelMenu.get(i).getHeight()/2) - level.getLockSprite().getHeight()/2);

					activity.addSpriteToScene(level.getLockSprite(), this);
				}else
				{
					drawStars(level, levelMenu.get(i).getX(), levelMenu.get(i).getY());
					activity.deleteSpriteFromScene(level.getLockSprite(), this);
				}

				if(!level.isUnBlocked())
				{
					activity.makeSpriteTransparate(levelMenu.get(i), 0.5f);
					if(!level.isBought())
						activity.makeSpriteTransparate(level.getLockSprite(), 0.5f);
				}else
				{
					activity.makeSpriteTransparate(levelMenu.get(i), 1f);
					if(!level.isBought())
						activity.makeSpriteTransparate(level.getLockSprite(), 1f);
				}
			}else
			{
				if(!level.isUnBlocked())
				{
					activity.makeSpriteTransparate(levelMenu.get(i), 0.5f);
				}else
				{
					activity.makeSpriteTransparate(levelMenu.get(i), 1f);
				}
				// For the bonus item this check runs second, so the bought flag sets its final
				// alpha; only a bought bonus item keeps a touch area.
				if(!level.isBought())
				{
					unregisterTouchArea(levelMenu.get(i));
					activity.makeSpriteTransparate(levelMenu.get(i), 0.5f);
				}else
				{
					registerTouchArea(levelMenu.get(i));
					activity.makeSpriteTransparate(levelMenu.get(i), 1f);
				}
			}
		}
	}

	public int analizeTouch(TouchEvent sceneTouchEvent) 
	{
		// A new rectangle with each icon's bounds serves as the hit test, and the first item that
		// contains the point wins.
		for(SpriteMenuItem item : levelMenu)
		{
			Rectangle rect = new Rectangle (item.getX(), item.getY(), item.getWidth(), item.getHeight());
			if(rect.contains(sceneTouchEvent.getX(),sceneTouchEvent.getY()))
			{
				return levelMenu.indexOf(item);
			}
		}
		// A touch outside every icon also returns 0, the same value as the first icon.
		return 0;
	}

	public void processTouch(int touchedLevel) 
	{
		if(touchedLevel == 0)
		{
			activity.loadAndShowComics();
		}else
		{
			Level level = (Level) activity.getLevelManager().getListOfLevels().get(touchedLevel);

			// A level that is not unblocked opens the donate scene; an unblocked level starts only
			// when it is bought, and otherwise the touch does nothing.
			if(!level.isUnBlocked())
			{
				activity.getGameSceneManager().showDonateScene();
			}else
			{
				if(level.isBought())
				{
					activity.currLevel = touchedLevel;
					activity.startGame();
				}
			}
		}
	}
	
	public boolean preProcessTouch(int touchedLevel) 
	{
		Level level = (Level) activity.getLevelManager().getListOfLevels().get(touchedLevel);
		return level.isBought();
	}

	/**
	 * Stars go 100 below the icon's top edge, each one 47 right of the last, with the second 11
	 * lower, so three stars land at (x, y+100), (x+47, y+111) and (x+94, y+100).
	 */
	private void drawStars(Level level, float ex0, float ey0)
	{
		float x0 = ex0;
		float y0 = ey0 + 100;

		int indx=0;

		level.prapareStars();

		for(Sprite star : level.getStars())      
		{
			activity.getGameSceneManager().setDefaultScale(star);

			if (indx!=0) x0 = x0+47;
			if (indx==1) y0 = y0+11;
			if (indx==2) y0 = y0-11;
			star.setPosition(x0, y0);

			attachChild(star);
			indx++;
		}
	}

	public Sprite getStarGood() {
		return  new Sprite(0,0,activity.textureManager.textures[131]);
	}

	public Sprite getStarBad() {
		return  new Sprite(0,0,activity.textureManager.textures[132]);
	}

	//------------------------ for Comics -------------------------------------------------------

	public IntroScreen getComics() {
		return comics;
	}

	public void showComics()
	{
		// A new Comics is built on each call, and its scene list is created before nextScene is
		// called.
		comics = new Comics(activity);
		comics.createSceneList();
		comics.nextScene();
	}
}
