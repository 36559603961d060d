/*
 * Loads the game's background music and effect clips from assets and gives the rest of the program
 * one place to play, pause and set their volume. The constructor must run first because it points
 * both AndEngine factories at the mfx/ asset folder. loadSounds must then succeed before any other
 * method, since every other method dereferences the loaded fields. Three looping tracks are driven
 * through named play and pause methods that record the last track started. Effects are started by
 * name through playGameSound, which maps a string onto SoundName and dispatches to the matching
 * field.
 */
package com.renralin;

import android.content.Context;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;

public class SoundGameManager{
	
	private Music menuMusic, gameMusic, commicsMusic;							//BackgroundMusic
	private Sound menuSound, playSound, buySound, activateSound, donateSound;	//AbilityManagersounds
	private Sound levelEndSound;												//LevelEndSound
	private Sound rockPickUp, cristalPickUp, cristalUnloaded, bonusSound;		//Track Accidents
	private Music overloadTruck;												//Track OverloadSound
	private Sound error;
	/**
	 * Held as Music, like overloadTruck, so playGameSound can check isPlaying before starting
	 * them; loadSounds sets them to play once rather than loop.
	 */
	private Music fireSound, dirtSound,coldSound,frozeSound,iceSound,gumSound;
	
	/**
	 * Null until one of the three play methods runs; pausing or stopping a track leaves it
	 * unchanged.
	 */
	private String currentMusic;												//name of the music last started

	/**
	 * Constant names must match the string given to playGameSound exactly, case included, and each
	 * matches a field and a switch case, so a new effect needs a constant, field, load line,
	 * volume line and case.
	 */
	enum SoundName{
		playSound,
	    menuSound,
	    buySound,
	    donateSound,
	    activateSound,
	    levelEndSound,
	    cristalPickUp,
	    rockPickUp,
	    cristalUnloaded,
	    overloadTruck,
	    bonusSound,
	    error,
	    fireSound,
	    dirtSound,
	    coldSound,
	    frozeSound,
	    iceSound,
	    gumSound;
	}
	
	SoundGameManager(){
		// The base path is static on each factory, so it applies to every later asset load through
		// them, e.g. "music1.ogg" in loadSounds resolves to mfx/music1.ogg.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
	}
	
	public void loadSounds(Context iContext, Engine engine){

 		// One try covers every load: the first failing asset stops the rest, leaving those fields
 		// null so later calls on them throw NullPointerException; the error is only printed.
 		try {
 			menuMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), iContext, "music1.ogg");
 			gameMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), iContext, "music2.ogg");
 			commicsMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), iContext, "music3.ogg");
 			// Looping keeps each track going until one of the pause or stop methods runs.
 			menuMusic.setLooping(true);
 			gameMusic.setLooping(true);
 			commicsMusic.setLooping(true);
 			//load main menu
 			menuSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound1.ogg");
 			playSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound2.ogg");
 			buySound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound3.ogg");
 			// load abilities sounds
 			activateSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound4.ogg");
 			donateSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound5.ogg");
 			// load level end sound
 			levelEndSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound6.ogg");
 			//load accidents sounds
 			rockPickUp = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound7.ogg");
 			cristalPickUp = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound8.ogg");
 			cristalUnloaded = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound9.ogg");
 			
 			overloadTruck = MusicFactory.createMusicFromAsset(engine.getMusicManager(), iContext, "sound10.ogg");
 			// Plays once per start; with the isPlaying check in playGameSound a repeated trigger
 			// does not restart it mid-play.
 			overloadTruck.setLooping(false);
 			
 			bonusSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound11.ogg");
 			//load errorSound
 			error = SoundFactory.createSoundFromAsset(engine.getSoundManager(), iContext, "sound12.ogg");
 			
 			//Load fon sounds
 			fireSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), iContext, "sound13.ogg");
 			fireSound.setLooping(false);
 			dirtSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), iContext, "sound14.ogg");
 			dirtSound.setLooping(false);
 			coldSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), iContext, "sound15.ogg");
 			coldSound.setLooping(false);
 			frozeSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), iContext, "sound16.ogg");
 			frozeSound.setLooping(false);
 			iceSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), iContext, "sound17.ogg");
 			iceSound.setLooping(false);
 			gumSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), iContext, "sound18.ogg");
 			gumSound.setLooping(false);		
 		} catch (Exception e) {
 			e.printStackTrace();
 		}	
	}
	
	// MUSICS
	public void 	setMusicVolume(float volLevel){
		// All three tracks are set together, so they stay at one shared level.
		menuMusic.setVolume(volLevel);
		gameMusic.setVolume(volLevel);
		commicsMusic.setVolume(volLevel);
	}
	
	public float 	getMusicVolume(){
		// menuMusic is read as the shared level, which holds only while all three were last set
		// through setMusicVolume.
		return menuMusic.getVolume();
	}
    
	/**
	 * Records the track name before starting it, for getCurrentMusicIndex; starting one track does
	 * not pause the others.
	 */
	public void 	playGameMusic()								{currentMusic = "gameMusic"; gameMusic.play();		}
    public void     playMenuMusic()								{currentMusic = "menuMusic"; menuMusic.play();		}
    public void     playCommicsMusic()							{currentMusic = "commicsMusic"; commicsMusic.play();}
    
    /**
     * Stopping pauses rather than stops, so a later play resumes from the same position, exactly
     * like the pause methods; an idle track is left alone.
     */
    public void 	stopGameMusic(){ if(gameMusic.isPlaying()){gameMusic.pause(); }}
    public void 	stopMenuMusic(){ if(menuMusic.isPlaying()){menuMusic.pause(); }}
    public void 	stopCommicsMusic(){ if(commicsMusic.isPlaying()){commicsMusic.pause(); }}
    
    public void 	pauseGameMusic()							{if(gameMusic.isPlaying()){gameMusic.pause(); }		}
    public void 	pauseMenuMusic()							{if(menuMusic.isPlaying()){menuMusic.pause(); }		}
    public void 	pauseCommicsMusic()							{if(commicsMusic.isPlaying()){commicsMusic.pause(); }}
    
    // SOUNDS
    public void 	setSoundVolume(float volLevel){
    	// Every effect, the Music-typed ones included, gets the same level.
    	menuSound.setVolume(volLevel);
    	playSound.setVolume(volLevel);
    	buySound.setVolume(volLevel);
    	donateSound.setVolume(volLevel);
    	activateSound.setVolume(volLevel);
    	levelEndSound.setVolume(volLevel);
    	cristalPickUp.setVolume(volLevel);
    	cristalUnloaded.setVolume(volLevel);
    	rockPickUp.setVolume(volLevel);
    	overloadTruck.setVolume(volLevel);
    	bonusSound.setVolume(volLevel);
    	error.setVolume(volLevel);
    	fireSound.setVolume(volLevel);
    	coldSound.setVolume(volLevel);
    	dirtSound.setVolume(volLevel);
    	frozeSound.setVolume(volLevel);
    	iceSound.setVolume(volLevel);
    	gumSound.setVolume(volLevel);
    }
    
    public float 	getSoundVolume(){
		// cristalUnloaded is read as the shared level, which holds only while all effects were
		// last set through setSoundVolume.
		return cristalUnloaded.getVolume();
	}
	
    public void 	playGameSound(String type){
    	// valueOf throws IllegalArgumentException for a name that is not a SoundName constant.
    	SoundName e = SoundName.valueOf(type);
    	 
		// Sound cases start on every call and may overlap; the Music-typed cases start only when
		// idle, e.g. calling playGameSound("fireSound") twice while it plays starts it once.
		switch(e){
		case playSound: 
			playSound.play();
			break;
		case menuSound: 
			menuSound.play();
			break;
		case buySound: 
			buySound.play();
			break;
		case donateSound: 
			donateSound.play();
			break;
		case activateSound: 
			activateSound.play();
			break;
		case levelEndSound: 
			levelEndSound.play();
			break;
		case cristalPickUp: 
			cristalPickUp.play();
			break;
		case rockPickUp: 
			rockPickUp.play();
			break;
		case cristalUnloaded: 
			cristalUnloaded.play();
			break;
		case overloadTruck:
			if(!overloadTruck.isPlaying()){overloadTruck.play();}
			break;
		case bonusSound: 
			bonusSound.play();
			break;
		case error: 
			error.play();
			break;
		case fireSound: 
			if(!fireSound.isPlaying()){fireSound.play();}
			break;
		case dirtSound: 
			if(!dirtSound.isPlaying()){dirtSound.play();}
			break;
		case coldSound: 
			if(!coldSound.isPlaying()){coldSound.play();}
			break;
		case frozeSound: 
			if(!frozeSound.isPlaying()){frozeSound.play();}
			break;
		case iceSound: 
			if(!iceSound.isPlaying()){iceSound.play();}
			break;
		case gumSound: 
			if(!gumSound.isPlaying()){gumSound.play();}
			break;
		}
	}
	
    /**
     * Returns the name recorded by the last play method, such as "gameMusic", or null if none has
     * run.
     */
    public String getCurrentMusicIndex(){
    	return currentMusic;
    }
}
