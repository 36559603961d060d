/*
 * Holds twelve help pages and shows one at a time, with a back item and two arrow items that a
 * menu animator places. The constructor builds the page list and one small marker rectangle per
 * page. createHelpScene then adds the items, shows page 0 and routes touches to the game scene
 * manager. nextScreen and prevScreen move the shared index indx and redraw, and they set finished
 * when asked to go past either end. updateScene forwards an update to every page, whether it is
 * visible or not.
 */
package com.renralin.Scenes;

import com.renralin.MainActivity;
import com.renralin.Scenes.Help.Page1;
import com.renralin.Scenes.Help.Page10;
import com.renralin.Scenes.Help.Page11;
import com.renralin.Scenes.Help.Page12;
import com.renralin.Scenes.Help.Page2;
import com.renralin.Scenes.Help.Page3;
import com.renralin.Scenes.Help.Page4;
import com.renralin.Scenes.Help.Page5;
import com.renralin.Scenes.Help.Page6;
import com.renralin.Scenes.Help.Page7;
import com.renralin.Scenes.Help.Page8;
import com.renralin.Scenes.Help.Page9;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;

public class HelpScene extends MenuScene
{
	private LinkedList<PageHelp> screenList ;
	private LinkedList<Rectangle> rectanglePointList ;
	private ListIterator<PageHelp> screensIterator;
	private boolean finished = false;
	/**
	 * x and y are one shared page position; the markers sit at height yr and are spaced dx apart,
	 * starting from xr.
	 */
	private final int x=100, y=100, yr = 300, dx = 25;
	/**
	 * xr is a field, so each placement pass advances it, and a second pass would start where the
	 * last one ended.
	 */
	private int xr = 100;
	/**
	 * Index of the page now shown; paging reads and writes this and never moves screensIterator.
	 */
	int indx;

	MainActivity activity;

	public HelpScene(MainActivity mainActivity)
	{
		super(mainActivity.mCamera);
		activity = mainActivity;

		screenList = new LinkedList<PageHelp>();
		rectanglePointList = new LinkedList<Rectangle>();

		fillScreenList();
		fillRectanglePointList();
		setPointPosition();
	}

	public LinkedList<PageHelp> getScreenList()
	{
		return screenList;
	}

	public void addToScreenList(PageHelp screen)
	{
		screenList.add(screen);
	}

	public ListIterator<PageHelp> getScreensIterator()
	{
		return screensIterator;
	}

	public void setScreensIterator()
	{
		screensIterator = screenList.listIterator();
		indx=0;
	}

	public void nextScreen()
	{
		// The iterator is only checked for null here, as a sign that paging was never reset;
		// setScreensIterator also sets indx back to 0.
		if (screensIterator == null) setScreensIterator();

		// With 12 pages, at indx 11 the test 12 < 12 fails, so the page stays as it is and
		// finished is set instead.
		if (indx + 1 < screenList.size())
		{
			indx++;
			showScreen(indx);
		}
		else
		{
			finished = true;
		}
	}

	public void prevScreen()
	{
		if (screensIterator == null) 
			setScreensIterator();

		if (indx - 1 >= 0)
		{
			indx--;
			showScreen(indx);
		}
		else
		{
			finished = true;
		}
	}

	public void createHelpScene()
	{
		// Clearing first lets the scene be rebuilt without doubling the three menu items.
		clearMenuItems();

		attachChild(new Sprite(0,0,activity.textureManager.textures[47]));

		if(activity.getProfile().isRussian())		
			addItemToMenu(new SpriteMenuItem(4, activity.textureManager.textures[107]));
		else
			addItemToMenu(new SpriteMenuItem(4, activity.textureManager.textures[6]));

		addItemToMenu(new SpriteMenuItem(27, activity.textureManager.textures[48]));
		addItemToMenu(new SpriteMenuItem(28, activity.textureManager.textures[49]));

		setScreensIterator();
		showScreen(0);

		// Items are placed by constructor ID, not by order: 4 at (24, 654), and 27 and 28 on one
		// row at y 275, at the left and right.
		setMenuAnimator(new IMenuAnimator(){	
			public void prepareAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight){
				for( int i = 0; i < pMenuItems.size(); i++ )
				{
					final IMenuItem item = pMenuItems.get(i);

					if(item.getID() == 4)
					{
						item.setPosition(24, 654);
					}

					if(item.getID() == 27)
					{
						item.setPosition(43, 275);
					}

					if(item.getID() == 28)
					{
						item.setPosition(1154, 275);
					}
				}
			}
			public void buildAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight){}
		});

		buildScene();
	}

	private void addItemToMenu(SpriteMenuItem sprite)
	{
		activity.getGameSceneManager().setDefaultScale(sprite);
		addMenuItem(sprite);
		registerTouchArea(sprite);
	}

	private void buildScene()
	{
		// buildAnimations runs the animator set in createHelpScene, which is what positions the
		// items, so it has to come after setMenuAnimator.
		buildAnimations();
		setBackgroundEnabled(true);
		setTouchAreaBindingEnabled(true);
		setOnAreaTouchListener(activity.getGameSceneManager());
	}

	private void showScreen(int screenNum)
	{
		// Every page is hidden before the chosen one is made visible, so only the requested page
		// rectangle is left showing.
		removeSprites();
		drawThisSprite(screenList.get(screenNum));
	}

	private void drawThisSprite(PageHelp sprite)
	{
		// A page rectangle is attached the first time it is shown; later showings only make it
		// visible again.
		if (!sprite.getRect().hasParent())
			attachChild(sprite.getRect());

		if (!sprite.getRect().isVisible())
			sprite.getRect().setVisible(true);
	}

	private void removeSprites()
	{
		for(PageHelp sprite: screenList)
		{
			sprite.getRect().setVisible(false);
		}
	}
	private void setSpritesPosition()
	{
		for(PageHelp sprite: screenList)
		{
			sprite.getRect().setPosition(x, y);
		}		
	}
	private void setPointPosition()
	{
		for(Rectangle rect:rectanglePointList)
		{
			rect.setPosition(xr, yr);
			// With xr starting at 100 and dx at 25, the twelve markers land at x 100, 125 and so
			// on up to 375.
			xr = xr + dx;
		}
	}
	private void paintPoint(int indx)
	{
		rectanglePointList.get(indx).setColor(1, 0, 0);
		for(Rectangle paintedRect : rectanglePointList)
			if (rectanglePointList.indexOf(paintedRect) != indx) unPaintPoint(rectanglePointList.indexOf(paintedRect));
	}
	private void unPaintPoint(int indx)
	{
		rectanglePointList.get(indx).setColor(0, 0, 1);
	}
	private void drawPoint(Rectangle rect)
	{
		if (!rect.hasParent())
			attachChild(rect);  
	}

	private void fillScreenList()
	{
		screenList.add(new Page1(activity));
		screenList.add(new Page2(activity));
		screenList.add(new Page3(activity));
		screenList.add(new Page4(activity));
		screenList.add(new Page5(activity));
		screenList.add(new Page6(activity));
		screenList.add(new Page7(activity));
		screenList.add(new Page8(activity));
		screenList.add(new Page9(activity));
		screenList.add(new Page10(activity));
		screenList.add(new Page11(activity));
		screenList.add(new Page12(activity));
	}

	private void fillRectanglePointList()
	{
		for(PageHelp pageHelp: screenList)
		{
			// One marker per page keeps both lists the same length and index; the 10 by 10 size
			// stays, while setPointPosition replaces the position.
			rectanglePointList.add(new Rectangle(10, 10, 10, 10));	//(float pX, float pY, float pWidth, float pHeight)
		}
	}

	public void updateScene()
	{
		for(PageHelp pageHelp: screenList)
		{
			pageHelp.update();
		}

	}
}
