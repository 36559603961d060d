/*
 * Shows a swipeable carousel of goods inside an invisible layout rectangle, with two tabs
 * switching between the player goods list and the list from getAddictionGoodsList.
 * createSpriteList copies a list and shows its first good. Horizontal drags over the layout step
 * through the list via nextShopItem and prevShopItem, which hide all goods and redraw the focused
 * good with at most one neighbour per side through analizeSprite. currentGood tracks the focused
 * good and is read by getCurrentGood and updateShopMenuScene. The selected tab is kept only as tab
 * alpha, which getSelectedTab reads back.
 */
package com.renralin.Scenes;

import android.opengl.GLES11;

import com.renralin.Goods;
import com.renralin.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

public class ShopMenuScene extends MenuScene {

	MainActivity activity;
	/**
	 * Goods of the active tab in display order; indices into this list drive the carousel.
	 */
	private LinkedList<Goods> shopList;
	private ListIterator<Goods> goodsIterator;
	private SpriteMenuItem tabA;
	private SpriteMenuItem tabB;
	private Rectangle shopLayout;
	
	private float startPositionX;
	private float startPositionY;
	private float positionX;
	private float positionY;
	private float mTouchOffsetX;
	private final float yCoordinateOfFrame =  50;
	/**
	 * X reference for swipe detection, moved after each step.
	 */
	private float firstTouch;
	private final int textPositionX = 18;
	private final int textPositionY = 186;
	private final int textPositionY1 = 280;
	private Goods currentGood;
	
	public ShopMenuScene(MainActivity activity){
	        super(activity.mCamera);
	        this.activity = activity;
	        resetScene();
			clearMenuItems();
			tabA = new SpriteMenuItem(12, activity.textureManager.textures[11]);
			addItemToMenu(tabA);
			tabB = new SpriteMenuItem(13, activity.textureManager.textures[24]);
			addItemToMenu(tabB);

			// Only tabB is dimmed; tabA keeps the default alpha 1, so getSelectedTab reports the
			// first tab until a tab is pressed.
			setTabUnSelected(tabB);

			setMenuAnimator(new IMenuAnimator() {

				@Override
				public void prepareAnimations(
						ArrayList<IMenuItem> pMenuItems, float pCameraWidth,
						float pCameraHeight) {
					for (int i = 0; i < pMenuItems.size(); i++) {
						
						IMenuItem item = pMenuItems.get(i);
						if (item.getID() == 12) {
							item.setPosition(143, 25);
						} 
						if (item.getID() == 13) {
							item.setPosition(310, 18);
						} 
					}
				}

				@Override
				public void buildAnimations(
						ArrayList<IMenuItem> pMenuItems, float pCameraWidth,
						float pCameraHeight) {

				}
			});
			// The 990×290 rectangle has alpha 0: it is invisible and acts as the swipe area and as
			// parent of the goods sprites, whose positions are therefore relative to it.
			shopLayout = new Rectangle(126, 92, 990, 290);
			shopLayout.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
			shopLayout.setAlpha(0);
			attachChild(shopLayout);
			createSpriteList(activity.getGoodsManager().getPlayerGoodsList());
			registerTouchArea(shopLayout);
			setOnAreaTouchListener(new Scene.IOnAreaTouchListener() {
				@Override
				public boolean onAreaTouched(TouchEvent touchEvent,
						ITouchArea pTouchArea, final float pContactX,
						final float pContactY) {

					// A touch inside the layout is a swipe; anywhere else it may be a tab press.
					if (shopLayout.contains(touchEvent.getX(),
							touchEvent.getY())) {
						if (touchEvent.isActionDown()) {
							firstTouch = touchEvent.getX();
							
						}
						if (touchEvent.getAction() == TouchEvent.ACTION_MOVE) {
							// Example: down at 500, move to 531 → prevShopItem and reference 561,
							// so another step right needs x above 591, while any x below 531 steps
							// forward.
							if (touchEvent.getX() > firstTouch + 30) {
								prevShopItem();
								firstTouch = touchEvent.getX() + 30;
							}
							if (touchEvent.getX() < firstTouch - 30) {
								nextShopItem();
								firstTouch = touchEvent.getX() - 30;
							}
						}
					}

					else {
						if (touchEvent.isActionDown()) {
							// Rectangles built from the tabs' current bounds hit-test the touch;
							// only then is the touched area read as a menu item for its ID.
							Rectangle rect1 = new Rectangle(
									tabA.getX(), tabA.getY(),
									tabA.getWidth(), tabA.getHeight());
							Rectangle rect2 = new Rectangle(
									tabB.getX(), tabB.getY(),
									tabB.getWidth(), tabB.getHeight());
							if(rect1.contains(touchEvent.getX(),touchEvent.getY())||rect2.contains(touchEvent.getX(),touchEvent.getY())){
								IMenuItem pMenuItem = (IMenuItem) pTouchArea;
								switch (pMenuItem.getID()) {

								case 12:
									// Switching tabs rebuilds shopList and shows its first good.
									createSpriteList(activity.getGoodsManager().getPlayerGoodsList());
									setTabUnSelected(tabB);
									setTabSelected(tabA);

									break;
								case 13:
									createSpriteList(activity.getGoodsManager().getAddictionGoodsList());
									setTabUnSelected(tabA);
									setTabSelected(tabB);

									break;
								default:
									break;
								}
							}
						}
					}

					// Every touch is reported as handled.
					return true;
				}
			});
			
			
			buildScene();

	}
	private void addItemToMenu(SpriteMenuItem item) {
        item.setScale(1f);
        // Alpha blending lets the dimmed alpha of setTabUnSelected show.
        item.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
		
		addMenuItem(item);
		registerTouchArea(item);
	}



	private void buildScene() {

		buildAnimations();
		// No background, so the parent ShopScene shows through.
		setBackgroundEnabled(false);
		setTouchAreaBindingEnabled(true);

	}
	
	private void nextShopItem() {
		
		// Steps stay inside the list, so the carousel stops at either end instead of wrapping.
		if (shopList.indexOf(currentGood) < shopList.size() - 1) {
			removeSprites();
			addSprites(shopList.indexOf(currentGood) + 1);				
		}
	}	
	private void prevShopItem() {
		if (shopList.indexOf(currentGood) > 0) {
			removeSprites();
			addSprites(shopList.indexOf(currentGood) - 1);
		}
	}
	/**
	 * The focused good always lands at startPositionX (356), neighbours 280 px to either side.
	 * Example, click 2 of five: positionX starts at 76 and goods 1, 2, 3 are drawn at 76, 356,
	 * 636.
	 */
	private void addSprites(int click) {
		currentGood = shopList.get(click);
		positionY = startPositionY;
		// The first good has no left neighbour, so drawing starts at 356 with click and click+1.
		if (click == 0) {
			positionX = startPositionX;
			for (int i = click; i <= click + 1; i++) {
				analizeSprite(i, click);
			}
		}
		if (click > 0 && click < shopList.size() - 1) {
			positionX = startPositionX - 280;
			for (int i = click - 1; i <= click + 1; i++) {
				analizeSprite(i, click);
			}

		}
		// The last good draws only its left neighbour and itself.
		if (click == shopList.size() - 1) {
			positionX = startPositionX - 280;
			for (int i = click - 1; i <= click; i++) {
				analizeSprite(i, click);

			}
			return;
		}

	}
	/**
	 * Sprites are hidden, not detached, and drawThisSprite makes them visible again later.
	 */
	private void removeSprites() {
		for (Goods item : shopList) {
			item.getSprite().setVisible(false);
			item.getLockSprite().setVisible(false);
			item.getActivateSprite().setVisible(false);

		}
	}
	private void createSpriteList(LinkedList<Goods> listOfTypeGoods){
		if (shopList != null) {
			// Hiding before clearing keeps goods of the other tab off screen.
			removeSprites();
			shopList.clear();

		}
		shopList = new LinkedList<Goods>();
		ListIterator<Goods> item = listOfTypeGoods.listIterator();
		while (item.hasNext()) {
			Goods cart = item.next();
			cart.getSprite().setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
			shopList.add(cart);
		}
		startPositionX = 126 + 230;
		startPositionY = 8;
		goodsIterator = shopList.listIterator();
		addSprites(0);
	} 
	
	/**
	 * i is the good to draw and click the focused one; each call places one good and moves
	 * positionX on.
	 */
	private void analizeSprite(int i,int click) {
		ChangeableText text = null;
		ChangeableText text1 = null;
		Sprite sprite = null;
		Sprite spriteAddiction = null;
		Goods item = shopList.get(i);
		sprite = item.getSprite();
		sprite.setPosition(positionX, positionY);
		
		text = item.getGoodDetails();
		// These texts are attached to the good sprite, so their positions are relative to it; the
		// price is centred horizontally under it.
		text.setPosition(textPositionX, textPositionY);
		
		text1 = item.getPriceText();
		text1.setPosition(sprite.getWidth()/2 - text1.getWidth() / 2 , textPositionY1);
		
		
		// Overlay: lock sprite when not bought, activate sprite when bought and active, none when
		// bought and inactive.
		if (!item.isBought()) {
			spriteAddiction = item.getLockSprite();
		} else {
			if (item.isActive()) {
				spriteAddiction = item.getActivateSprite();
			}
		}

		if (i == click) {
			setSpriteMain(sprite);
			setSpriteMain(text);
			setSpriteMain(text1);
			if (spriteAddiction != null) {
				setAddictSpriteMain(spriteAddiction, sprite);
			} 
		} else {
			// Neighbours are shrunk, dimmed and raised 45 px; their price text stays full.
			setSpriteMinor(sprite);
			sprite.setPosition(positionX, positionY -45);
			setSpriteMinor(text);
			setSpriteMain(text1);
			if (spriteAddiction != null) {
				setAddictSpriteMinor(spriteAddiction, sprite);
			} 
		}
		
		// Sprite and overlay hang on the layout, the texts on the sprite, so the texts follow the
		// sprite.
		drawThisSprite(sprite, shopLayout);
		drawThisSprite(text, sprite);
		drawThisSprite(text1, sprite);
		if (spriteAddiction != null) {
			drawThisSprite(spriteAddiction, shopLayout);

		}


		positionX += 280;
	}

	private void setSpriteMain(Entity item) {
		item.setScale(1f);
		item.setAlpha(1f);

	}

	private void setSpriteMinor(Entity item) {
		item.setScale(0.7f);
		item.setAlpha(0.3f);

	}

	private void setAddictSpriteMain(Entity item, Sprite father) {
		item.setScale(1f);
		item.setAlpha(1f);
		// Overlay and sprite share the layout as parent, so the overlay is placed from the
		// sprite's coordinates: 40 px right of its centre, a third down minus 75.
		item.setPosition(father.getX() + father.getWidth() / 2 + 40,
				father.getY() + father.getHeight() * 2 / 6 - 75);
	}

	private void setAddictSpriteMinor(Entity item, Sprite father) {
		item.setScale(0.7f);
		item.setAlpha(0.3f);
		item.setPosition(father.getX() + father.getWidth() / 2,
				father.getY() + father.getHeight() * 2 / 5 - 55);
	}

	private void setTabUnSelected(SpriteMenuItem tabItem) {
		tabItem.setAlpha(0.3f);
	}

	private void setTabSelected(SpriteMenuItem tabItem) {
		tabItem.setAlpha(1f);
	}
	public String getSelectedTab() {
		// Tab state is read from alpha, exactly 1 meaning selected.
		if (tabA.getAlpha() == 1f) {
			return "TruckTab";
		} else {
			return "AdditionTab";

		}
	}
	public Goods getCurrentGood() {
		return currentGood;
	}

	public Rectangle getShopLayout() {
		return shopLayout;
	}
	public void updateShopMenuScene(){
		// Details text of every good is rebuilt, then the carousel is redrawn around currentGood
		// so the new text shows.
		ListIterator<Goods> iterator = activity.getGoodsManager().getGoodsList().listIterator();
		while (iterator.hasNext()) {
			Goods gd = iterator.next();
			gd.setGoodDetails();
		}
		removeSprites();
		addSprites(shopList.indexOf(currentGood));
	}
	public void drawThisSprite(Entity sprite, Entity thisLayout) {
		// Attaching only when there is no parent keeps repeated draws from attaching the same
		// entity twice.
		if (!sprite.hasParent()) {
			thisLayout.attachChild(sprite);
		}
		if (!sprite.isVisible()) {
			sprite.setVisible(true);
		}

	}

	private void resetScene(){
		
        firstTouch = 0;
		startPositionX = 0;
		startPositionY = 0;
		positionX = 0;
		positionY = 0;
		mTouchOffsetX = 0;
	
		
	}

}
