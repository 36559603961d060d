/*
 * Credits screen built as a menu scene. createTitlesScene lays a shaded background and one back
 * button with ID 4, and builds ten text entities without attaching them. updateTitlesScene fills
 * the texts in the profile's language, pins five headings at fixed rows, and slides and grows five
 * name lines into place beneath them over two seconds. onSceneLeaved parks and clears the name
 * lines, removes all ten texts and returns to the main menu. A visit therefore runs
 * createTitlesScene, then updateTitlesScene, then onSceneLeaved.
 */
package com.renralin.Scenes;

import com.renralin.MainActivity;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.util.modifier.IModifier;

public class TitlesScene extends MenuScene{
	
	
	/**
	 * Name lines, animated into place by updateTitlesScene.
	 */
	private ChangeableText gameDesignerText;
	private ChangeableText coderText;
	private ChangeableText artDesignerText;
	private ChangeableText soundDesignerText; 
	private ChangeableText commicsText;
	
	/**
	 * Heading lines, placed without animation above each name line.
	 */
	private ChangeableText gameDesignerTextTitle;
	private ChangeableText coderTextTitle;
	private ChangeableText artDesignerTextTitle;
	private ChangeableText soundDesignerTextTitle;
	private ChangeableText commicsTextTitle; 
	
	/**
	 * y1..y5 are the final rows of the name lines and ty1..ty5 those of the headings. Each heading
	 * sits above its name; for the coder pair, ty2 = 164 is above y2 = 240.
	 */
	private final int y1 =94,y2=240,y3=388,y4=526,y5=666,
					  ty1=28,ty2=164,ty3=318,ty4=458,ty5=600; 
	

	
	
	MainActivity activity;
	
	public TitlesScene(MainActivity mainActivity){
		super(mainActivity.mCamera);
		activity=mainActivity;
	}
	
	public void createTitlesScene(){
		clearMenuItems();
		Sprite sprite = new Sprite(0,0,activity.textureManager.textures[83]);
		attachChild(sprite);
		// The shadow layer is attached after the sprite, so it is drawn over it.
		attachChild(activity.getShadowOnSprite(sprite, 0.4f));
		
		// The back button keeps ID 4 in either language; only its texture changes.
		if(activity.getProfile().isRussian())
			addItemToMenu(new SpriteMenuItem(4, activity.textureManager.textures[107]));
		else 
			addItemToMenu(new SpriteMenuItem(4, activity.textureManager.textures[6]));
			
		// The texts must exist before updateTitlesScene sets their strings. They are only created
		// here, so nothing shows until updateTitlesScene attaches them.
		prepareMainText();
		prepareTitleText();		
		
		setMenuAnimator(new IMenuAnimator(){
			@Override
			public void buildAnimations(ArrayList<IMenuItem> pMenuItems,float pCameraWidth, float pCameraHeight) {
			}
			@Override
			public void prepareAnimations(ArrayList<IMenuItem> pMenuItems,float pCameraWidth, float pCameraHeight) {
				for (int i = 0; i<pMenuItems.size();i++){
					IMenuItem menuItem = pMenuItems.get(i);
					// Button 4 is the only item placed; the empty buildAnimations adds no motion.
					if(menuItem.getID()==4) menuItem.setPosition(24,654);
				}
			}
		});
		// buildScene calls buildAnimations, which runs prepareAnimations above, so it must follow
		// setMenuAnimator.
		buildScene();		
	}
	
	private void addItemToMenu(SpriteMenuItem item){
		activity.getGameSceneManager().setDefaultScale(item);  
		this.addMenuItem(item);  
		this.registerTouchArea(item);
	}
	
	private void buildScene(){
		buildAnimations(); 
        setBackgroundEnabled(true);
        setTouchAreaBindingEnabled(true);
        setOnAreaTouchListener(activity.getGameSceneManager());		
	}
	
	/**
	 * The text is attached first, then the modifier moves it in from outside its final spot.
	 */
	private void showAnimText(final ChangeableText text,String side){
		attachChild(text);
		addMoveModifier(text,side); 
	}		
	
	private void addMoveModifier(ChangeableText text,String side){
		// Each branch ends the move centred horizontally. "leftleft" and "left" come in from the
		// right edge on rows y4 and y2. "up" rises from the camera bottom to y5, "down" drops from
		// the top to y1, and any other side, such as "right", comes from x 0 on row y3. With
		// camera width 1280 and text width 400, "left" moves x from 1280 to 440 at y 240.
		final float duration = 2.0f;
		MoveModifier mod; 
		if(0!=0)
			removeMoveModifier(text);			
		if(side.equals("leftleft"))
			mod = new MoveModifier(duration, activity.getCameraWidth(), activity.getCameraWidth()/2-text.getWidth()/2, y4, y4);
		else if(side.equals("up"))
			mod = new MoveModifier(duration, activity.getCameraWidth()/2-text.getWidth()/2, activity.getCameraWidth()/2-text.getWidth()/2, activity.getCameraHeight(), y5);
		else if(side.equals("down"))
			mod = new MoveModifier(duration, activity.getCameraWidth()/2-text.getWidth()/2, activity.getCameraWidth()/2-text.getWidth()/2, 0, y1); 
		else if(side.equals("left"))
			mod = new MoveModifier(duration, activity.getCameraWidth() , activity.getCameraWidth()/2-text.getWidth()/2, y2, y2);
		else 
			mod = new MoveModifier(duration, 0 , activity.getCameraWidth()/2-text.getWidth()/2, y3, y3); 			
		// Runs alongside the move, growing the text from scale 0 to full size over the same two
		// seconds.
		ScaleModifier mod1 = new ScaleModifier(duration,0,1);
		final IModifier.IModifierListener modListener = new IModifier.IModifierListener(){
		@Override
		public void onModifierStarted(IModifier pModifier, Object pItem) {
		}
		@Override
		public void onModifierFinished(IModifier pModifier, Object pItem) {
		}				
		};		
		mod.addModifierListener(modListener);
		// Both modifiers run on the same entity together; the move sets the position from its
		// first update, replacing the off-screen spot from prepareMainText.
		text.registerEntityModifier(mod);	
		text.registerEntityModifier(mod1);		
	}
	
	private void removeMoveModifier(Entity text){
		text.clearEntityModifiers();					
	}
	
	private void setCreditText(){
		// Every string must fit within the placeholder length given in prepareMainText and
		// prepareTitleText, since ChangeableText cannot grow past it.
		if(activity.getProfile().isRussian()){
			gameDesignerText.setText("Марина Волкова");
			coderText.setText("Роман Гаврилов");
			artDesignerText.setText("Вера Кудрина");
			soundDesignerText.setText("Глеб Морозов");		
			commicsText.setText("Алла Ракитина");
			
			gameDesignerTextTitle.setText("Гейм-дизайнер");
			coderTextTitle.setText("Разработка");
			soundDesignerTextTitle.setText("Звуки и музыка");
			artDesignerTextTitle.setText("Графика");
			commicsTextTitle.setText("Комикс");	
		}
		else {
			gameDesignerText.setText("Marina Volkova");
			coderText.setText("Roman Gavrilov");
			artDesignerText.setText("Vera Kudrina");
			soundDesignerText.setText("Gleb Morozov");		
			commicsText.setText("Alla Rakitina");
			
			gameDesignerTextTitle.setText("Game Designer");
			coderTextTitle.setText("Programming");
			soundDesignerTextTitle.setText("Music and Sound");
			artDesignerTextTitle.setText("Graphics");
			commicsTextTitle.setText("Comics");	
		}
	}
	
	public void updateTitlesScene(){
		// The strings are set before postTitleText and showAnimText because both read getWidth to
		// centre the text, and that width depends on the string.
		setCreditText();
		postTitleText();
		
		showAnimText(gameDesignerText,"down");
		showAnimText(coderText,"left");
		showAnimText(artDesignerText,"right");
		showAnimText(soundDesignerText,"up");
		showAnimText(commicsText,"leftleft");
	}	
	
	public void onSceneLeaved(){
		// Parked at the same off-screen spot prepareMainText uses, so the next visit starts from
		// the same state.
		gameDesignerText.setPosition(-100,-100);
		coderText.setPosition(-100,-100);
		artDesignerText.setPosition(-100,-100);
		soundDesignerText.setPosition(-100,-100);
		commicsText.setPosition(-100, -100);
		
		removeMoveModifier(gameDesignerText);
		removeMoveModifier(coderText);
		removeMoveModifier(artDesignerText);
		removeMoveModifier(soundDesignerText);
		removeMoveModifier(commicsText);
		
		activity.deleteSpriteFromScene(gameDesignerText,this);
		activity.deleteSpriteFromScene(coderText,this);
		activity.deleteSpriteFromScene(artDesignerText,this);
		activity.deleteSpriteFromScene(soundDesignerText,this);
		activity.deleteSpriteFromScene(commicsText, this);
		
		// Headings carry no modifiers, so they are only removed.
		activity.deleteSpriteFromScene(commicsTextTitle, this);
		activity.deleteSpriteFromScene(gameDesignerTextTitle, this);
		activity.deleteSpriteFromScene(coderTextTitle, this);
		activity.deleteSpriteFromScene(artDesignerTextTitle, this);
		activity.deleteSpriteFromScene(soundDesignerTextTitle, this);
		
		// Returns to the main menu last, after this scene's texts have been removed.
		activity.getGameSceneManager().showMenuScene();		
	}
	
	private void prepareTitleText(){
		// Headings use the size-65 font and a yellow tint. The placeholder's length caps heading
		// length, and the starting x is replaced by postTitleText.
		gameDesignerTextTitle = new ChangeableText(activity.getCameraWidth()/2,0,activity.getFontsManager().getFontBySize(65),"abcdefghijklmnopqrstuvwxyzABCDIFJHIGKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчюяАКЛФАЗКЕВГРМ-");
		gameDesignerTextTitle.setColor(1,252f/255f,1f/255f);
		coderTextTitle = new ChangeableText(activity.getCameraWidth()/2,0,activity.getFontsManager().getFontBySize(65),"abcdefghijklmnopqrstuvwxyzABCDIFJHIGKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчюяАКЛФАЗКЕВГРМ-");
		coderTextTitle.setColor(1,252f/255f,1f/255f);
		artDesignerTextTitle = new ChangeableText(activity.getCameraWidth()/2,0,activity.getFontsManager().getFontBySize(65),"abcdefghijklmnopqrstuvwxyzABCDIFJHIGKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчюяАКЛФАЗКЕВГРМ-");
		artDesignerTextTitle.setColor(1,252f/255f,1f/255f);
		soundDesignerTextTitle = new ChangeableText(activity.getCameraWidth()/2,0,activity.getFontsManager().getFontBySize(65),"abcdefghijklmnopqrstuvwxyzABCDIFJHIGKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчюяАКЛФАЗКЕВГРМ-");
		soundDesignerTextTitle.setColor(1,252f/255f,1f/255f);
		commicsTextTitle = new ChangeableText(activity.getCameraWidth()/2,0,activity.getFontsManager().getFontBySize(65),"abcdefghijklmnopqrstuvwxyzABCDIFJHIGKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчюяАКЛФАЗКЕВГРМ-");
		commicsTextTitle.setColor(1,252f/255f,1f/255f);
	}
	
	private void prepareMainText(){
		gameDesignerText = new ChangeableText(activity.getCameraWidth()/2,0,activity.getFontsManager().getFontBySize(45),"abcdefghijklmnopqrstuvwxyzABCDIFJHIGKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчюяАКЛФАЗКЕВГРМ-");
		gameDesignerText.setColor(243f/255f, 1, 205f/255f);
		// Parked off-screen until updateTitlesScene attaches and animates it; the constructor's x
		// is overwritten.
		gameDesignerText.setPosition(-100, -100);
		coderText = new ChangeableText(activity.getCameraWidth()/2,0,activity.getFontsManager().getFontBySize(45),"abcdefghijklmnopqrstuvwxyzABCDIFJHIGKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчюяАКЛФАЗКЕВГРМ-");
		coderText.setPosition(-100, -100);
		coderText.setColor(243f/255f, 1, 205f/255f);
		artDesignerText = new ChangeableText(150,0,activity.getFontsManager().getFontBySize(45),"abcdefghijklmnopqrstuvwxyzABCDIFJHIGKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчюяАКЛФАЗКЕВГРМ-");
		artDesignerText.setColor(243f/255f, 1, 205f/255f);
		artDesignerText.setPosition(-100, -100);
		soundDesignerText = new ChangeableText(activity.getCameraWidth()/2,0,activity.getFontsManager().getFontBySize(45),"abcdefghijklmnopqrstuvwxyzABCDIFJHIGKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчюяАКЛФАЗКЕВГРМ-");	
		soundDesignerText.setColor(243f/255f, 1, 205f/255f);
		soundDesignerText.setPosition(-100, -100);
		commicsText = new ChangeableText(activity.getCameraWidth()/2,0,activity.getFontsManager().getFontBySize(45),"abcdefghijklmnopqrstuvwxyzABCDIFJHIGKLMNOPQRSTUVWXYZабвгдеёжзиклмнопрстуфцчюяАКЛФАЗКЕВГРМ-");	
		commicsText.setColor(243f/255f, 1, 205f/255f);
		commicsText.setPosition(-100, -100);
	}
	
	private void postTitleText(){
		// Each heading is centred as x = cameraWidth/2 − width/2. The sound heading uses ty5 and
		// the comics heading ty4, so each sits above its name line, which ends at y5 ("up") or y4
		// ("leftleft").
		gameDesignerTextTitle.setPosition(activity.getCameraWidth()/2-gameDesignerTextTitle.getWidth()/2, ty1);
		attachChild(gameDesignerTextTitle);
		coderTextTitle.setPosition(activity.getCameraWidth()/2-coderTextTitle.getWidth()/2, ty2);
		attachChild(coderTextTitle);
		artDesignerTextTitle.setPosition(activity.getCameraWidth()/2-artDesignerTextTitle.getWidth()/2, ty3);
		attachChild(artDesignerTextTitle);
		soundDesignerTextTitle.setPosition(activity.getCameraWidth()/2-soundDesignerTextTitle.getWidth()/2, ty5);
		attachChild(soundDesignerTextTitle);
		commicsTextTitle.setPosition(activity.getCameraWidth()/2-commicsTextTitle.getWidth()/2, ty4);
		attachChild(commicsTextTitle);
	}

}
