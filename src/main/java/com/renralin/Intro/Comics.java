/*
 * Builds a five-panel story comic, each panel with a caption in Russian or English, plus Next and
 * Skip buttons, and ends by starting the game. createSceneList fills scenesList through
 * prepareScene, which picks the caption language from the player profile, centres it horizontally
 * and attaches it to a scene made from the panel texture. skipIntro marks the screen finished,
 * drops the scene iterator, sets the level to 0 and calls startGame.
 */
package com.renralin.Intro;

import com.renralin.IntroScreen;
import com.renralin.MainActivity;

import java.util.LinkedList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.text.ChangeableText;

public class Comics extends IntroScreen {
	public Comics(){}
	public Comics(MainActivity act){
		activity = act;
		scenesList = new LinkedList<Scene>();
	}
	@Override
	public void createSceneList() {
		scenesList.clear();
		// Arguments are panel texture index, English caption, Russian caption, x and caption y.
		// Captions containing a line break use y 690 instead of 730, so they start 40 pixels
		// higher.
		scenesList.add(prepareScene(135, "When I was a little boy my uncle tells me about Treasure Seekers", "Дядя часто рассказывал мне истории про искателей сокровищ", 0, 730));
		scenesList.add(prepareScene(136, "Reality was different. I’m Treasure Seeker. Yes-yes, I not proud of it.", "Все оказалось несколько иначе. Я Искатель. Да-да, я не горд этим.", 0, 730));
		scenesList.add(prepareScene(137, "I heard rumors about the caves full of treasure in one town!\n        You can go in, but you can’t get out...", "До меня дошли слухи о пещерах с сокровищами!\n     В них можно зайти, но нельзя выйти…", 0, 690));
		scenesList.add(prepareScene(138, "     So I decided to leave this miserable town.\nAt the same moment deadly disease fell in the town!", "Только я хотел покинуть этот несчастный городок,\n как на город опустилась смертоносная болезнь!", 0, 690));
		scenesList.add(prepareScene(139, "Someone remembered the old beliefs about the magic stone\n    healing all disease that was kept in those caves.", "Кто-то вспомнил поверья о волшебном камне, излечивающем все.\n      Камень хранится в пещерах (да-да именно в тех). ", 0, 690));
	}
	@Override
	public void addButtonsToScene() {
		SpriteMenuItem btnNext = new SpriteMenuItem(36, activity.textureManager.textures[17]);
		// Anchored to the bottom-right corner: camera width minus button width and camera height
		// minus button height.
		btnNext.setPosition(activity.getCameraWidth() - btnNext.getWidth(), activity.getCameraHeight() - btnNext.getHeight());
		addItemToScene(btnNext);
		SpriteMenuItem btnSkip = new SpriteMenuItem(35, activity.textureManager.textures[16]);
		// Same bottom edge as Next, but at x 0, so Skip sits in the bottom-left corner.
		btnSkip.setPosition(0, activity.getCameraHeight() - btnSkip.getHeight());
		addItemToScene(btnSkip);
	}
	@Override
	public void skipIntro(){
		setFinished(true);
		scenesIterator = null;
		activity.currLevel = 0;
		activity.startGame();
	}
	private Scene prepareScene(int index, String textEng, String textRu, float x, float y){
		// The initial string is replaced straight away; the final argument 300 is the character
		// capacity, so every caption must fit within it.
		final ChangeableText chText = new ChangeableText(0, 0, activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстуфхцчшщьъыйэюяT0123456789.$",300);
		if(activity.getProfile().isRussian()) chText.setText(textRu);
		else chText.setText(textEng);
		// Centred horizontally from the text's own width: with a 1280-wide camera and a 600-wide
		// caption, x is 640 - 300 = 340.
		chText.setPosition((activity.getCameraWidth() / 2) - (chText.getWidth() / 2), y);
		Scene sc = createScene(activity.textureManager.textures[index]);
		sc.attachChild(chText);
		return sc;
	}
}
