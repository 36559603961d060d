/*
 * Runs the game as an AndEngine activity. onLoadEngine sizes a fixed 1280x800 landscape camera,
 * onLoadResources builds the texture, font, sound, scene and billing managers plus a Box2D world,
 * and onLoadScene shows the splash. onLoadComplete then runs one AsyncTaskLoader whose steps load
 * fonts, textures, sounds and the remaining managers and scenes while the splash bar grows. After
 * start-up the class is the hub the other classes reach through its getters. Its game-flow methods
 * swap atlases behind the loading scene, startLevelTimers and stopLevelTimers add and remove the
 * level's update handlers, and the static paused and stop flags are shared with those handlers.
 */
package com.renralin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.android.vending.billing.BillingService;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.renralin.Scenes.DonateScene;
import com.renralin.Scenes.HelpScene;
import com.renralin.Scenes.LevelChoserScene;
import com.renralin.Scenes.LevelResultScene;
import com.renralin.Scenes.LoadingScene;
import com.renralin.Scenes.MainMenuScene;
import com.renralin.Scenes.MainScene;
import com.renralin.Scenes.SettingsScene;
import com.renralin.Scenes.ShopScene;
import com.renralin.Scenes.SplashScene;
import com.renralin.Scenes.SubmenuScene;
import com.renralin.Scenes.TitlesScene;
import com.renralin.Scenes.TreasureScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The activity Android starts. It builds the engine and the managers, loads the game behind the
 * splash and the loading scene, and joins the scenes and the levels that every class calls.
 */
public class MainActivity extends BaseGameActivity implements IAccelerometerListener {

	/**
	 * Every position in the game and in the tests is given in this 1280x800 camera space;
	 * RatioResolutionPolicy keeps that aspect ratio on any screen.
	 */
	private static final int CAMERA_WIDTH = 1280;
	private static final int CAMERA_HEIGHT = 800;

	/** Read by the level loop, the collision check, the accelerometer and the effects' timers. */
	public static boolean paused = false;
	/** Tells the effects' timers to end when the level stops. */
	public static boolean stop = false;

	/**
	 * Set to the activity itself in onLoadEngine so the loader callbacks can hand it to the
	 * managers.
	 */
	public Context context;
	public Camera mCamera;
	public TexturesManager textureManager;
	public GameHud hud;
	public BackGround bg;
	public Player player;
	public Profile profile;
	/**
	 * Index into LevelManager's level list; startGame reads it only when its loader completes, so
	 * setting it before that completion is enough.
	 */
	public int currLevel = 0;
	/**
	 * Last accelerometer x reading, truncated toward zero: 4.7 becomes 4 and -0.9 becomes 0.
	 */
	public int accellerometerSpeedX = 0;
	/**
	 * Each runLoader call replaces this with a fresh loader.
	 */
	public AsyncTaskLoader loader;

	/**
	 * Stays 1 until onLoadEngine computes it from the display.
	 */
	private float scaleFactor = 1;
	/**
	 * True from runLoader until that loader's last onComplete clears it; Game.settle in the tests
	 * waits on it.
	 */
	private boolean loading = false;
	private boolean donateBought = false;
	/**
	 * Passed to billingService.purchase, so setSkuDonate must run before onDonateClicked.
	 */
	private String skuDonate;

	private FontsManager fontsManager;
	private SoundGameManager soundGameManager;
	private GoodsManager goodsManager;
	private LevelManager levelManager;
	private GameSceneManager gameSceneManager;
	private LevelLoop levelLoop;
	private CollisionCheck collision;
	private AccelerometerListener accelerometerListener;
	private FPSLogger fpsLogger;
	private PhysicsWorld phisicsWorld;
	private FixtureDef fixtureDef;
	private BillingService billingService;

	private SplashScene splashScene;
	private LoadingScene loadingScene;
	private MainScene mainScene;
	private MainMenuScene mainMenuScene;
	private LevelChoserScene levelChoserScene;
	private LevelResultScene levelResultScene;
	private SubmenuScene subMenuScene;
	private SettingsScene settingsScene;
	private ShopScene shopScene;
	private TreasureScene treasureScene;
	private HelpScene helpScene;
	private DonateScene donateScene;
	private TitlesScene titlesScene;

	@Override
	public Engine onLoadEngine() {
		context = this;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Sprites are stretched on x by the screen's shape against the camera's.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Max over min gives the same ratio whichever way the metrics report the screen. A
		// 1920x1080 screen gives 1.778, and dividing by the camera's 1.6 gives a scaleFactor of
		// about 1.111; a 1280x800 screen gives exactly 1.
		float screenRatio = (float) Math.max(metrics.widthPixels, metrics.heightPixels)
				/ Math.min(metrics.widthPixels, metrics.heightPixels);
		scaleFactor = screenRatio / ((float) CAMERA_WIDTH / CAMERA_HEIGHT);

		// The first argument asks for full screen; sound and music must be enabled here before the
		// sound manager can load anything.
		EngineOptions options = new EngineOptions(true, ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		options.setNeedsMusic(true).setNeedsSound(true);
		Engine engine = new Engine(options);
		// Registered for the engine's whole life, unlike the level handlers, which come and go
		// with each level.
		fpsLogger = new FPSLogger();
		engine.registerUpdateHandler(fpsLogger);
		return engine;
	}

	@Override
	public void onLoadResources() {
		textureManager = new TexturesManager(this);
		fontsManager = new FontsManager(this);
		soundGameManager = new SoundGameManager();
		gameSceneManager = new GameSceneManager(this);
		billingService = new BillingService(this);
		// Gravity is a positive y because AndEngine's y grows downward; the false argument keeps
		// bodies from sleeping.
		phisicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		// Density 1, elasticity 0.5 and friction 0.5, shared by every caller of getFixtureDef.
		fixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
	}

	@Override
	public Scene onLoadScene() {
		// The splash and loading scenes are built here, synchronously, because they must already
		// exist while everything else loads.
		splashScene = new SplashScene(this, "splash.png");
		splashScene.createSplashScene();
		loadingScene = new LoadingScene(this);
		loadingScene.createLoadingScene();
		gameSceneManager.showSplashScene();
		return splashScene;
	}

	@Override
	public void onLoadComplete() {
		// Registers this activity, so onAccelerometerChanged updates accellerometerSpeedX from
		// here on.
		enableAccelerometerSensor(this);
		// Fonts and textures wait on the engine, so they load off the UI thread once it runs.
		runLoader(new IAsyncCallback() {
			public void workToDo() {
				// Each step widens the splash bar by one more quarter through stepSplashBar.
				fontsManager.loadFonts();
				stepSplashBar(1);
			}
			public void onComplete() {
			}
		}, new IAsyncCallback() {
			public void workToDo() {
				textureManager.loadTextures(context, getEngine());
				stepSplashBar(2);
			}
			public void onComplete() {
			}
		}, new IAsyncCallback() {
			public void workToDo() {
				soundGameManager.loadSounds(context, getEngine());
				stepSplashBar(3);
			}
			public void onComplete() {
			}
		}, new IAsyncCallback() {
			public void workToDo() {
				createManagersAndScenes();
				stepSplashBar(4);
			}
			// Only the last callback's onComplete ends start-up: the scene manager sets up the
			// scenes, loading is cleared and the menu appears with its music.
			public void onComplete() {
				gameSceneManager.createScenes();
				loading = false;
				gameSceneManager.showMenuScene();
				soundGameManager.playMenuMusic();
			}
		});
	}

	/** Goods and levels use textures and fonts; the profile loads into the managers before it. */
	private void createManagersAndScenes() {
		goodsManager = new GoodsManager(this);
		levelManager = new LevelManager(this);
		profile = new Profile(this);
		// These update handlers are only created here; startLevelTimers registers them with the
		// engine.
		levelLoop = new LevelLoop(this);
		collision = new CollisionCheck(this);
		accelerometerListener = new AccelerometerListener(this);

		// The scenes are constructed here and later set up through gameSceneManager.createScenes
		// in the loader's onComplete.
		mainScene = new MainScene(this);
		mainMenuScene = new MainMenuScene(this);
		levelChoserScene = new LevelChoserScene(this);
		levelResultScene = new LevelResultScene(this);
		subMenuScene = new SubmenuScene(this);
		settingsScene = new SettingsScene(this);
		shopScene = new ShopScene(this);
		treasureScene = new TreasureScene(this);
		helpScene = new HelpScene(this);
		donateScene = new DonateScene(this);
		titlesScene = new TitlesScene(this);
	}

	private void stepSplashBar(int step) {
		// The bar's width grows as a share of its full width: with a full width of 400, step 2
		// gives 200 and step 4 gives the whole 400.
		splashScene.updateBarWidth((int) (splashScene.getBarWidth() * step / 4));
	}

	private void runLoader(IAsyncCallback... callbacks) {
		// loading is set before execute, so isLoading already reads true while the loader works.
		loading = true;
		loader = new AsyncTaskLoader(this);
		loader.execute(callbacks);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// profile is null until createManagersAndScenes runs, so a pause during the splash saves
		// nothing.
		if (profile != null) profile.saveProfile();
	}

	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		accellerometerSpeedX = (int) pAccelerometerData.getX();
	}

	// ===========================================================
	// Game flow
	// ===========================================================

	/** Loads the level atlases behind the loading scene, then starts currLevel. */
	public void startGame() {
		// Both the menu and the comics music are stopped, since a level can be started from the
		// chooser or right after the comics.
		gameSceneManager.showLoadingScene();
		soundGameManager.stopMenuMusic();
		soundGameManager.stopCommicsMusic();
		runLoader(new IAsyncCallback() {
			public void workToDo() {
				textureManager.loadLevelAtlas();
			}
			public void onComplete() {
				loading = false;
				soundGameManager.playGameMusic();
				// currLevel is read at completion, not when startGame was called.
				levelManager.startLevel(currLevel);
			}
		});
	}

	/** Leaves the level for the "MainMenu", "LevelChooser", "Shop" or "Donate" screen. */
	public void exitCurrentGame(final String sceneName) {
		// stopForceLevel runs only when a level is running; clearing paused keeps the next level
		// from starting frozen.
		if (levelManager.isLevelRunning()) levelManager.getRunningLevel().stopForceLevel();
		paused = false;
		// The profile is saved before the atlas swap begins.
		profile.saveProfile();
		gameSceneManager.showLoadingScene();
		soundGameManager.stopGameMusic();
		runLoader(new IAsyncCallback() {
			public void workToDo() {
				textureManager.loadMenuAtlas(true);
			}
			public void onComplete() {
				loading = false;
				soundGameManager.playMenuMusic();
				// Any other name, including "MainMenu", falls through to the main menu; sceneName
				// must not be null, since equals is called on it.
				if (sceneName.equals("LevelChooser")) gameSceneManager.showLevelChoserScene();
				else if (sceneName.equals("Shop")) gameSceneManager.showShopScene();
				else if (sceneName.equals("Donate")) gameSceneManager.showDonateScene();
				else gameSceneManager.showMenuScene();
			}
		});
	}

	public void restartCurrentGame() {
		// This does the same stop as exitCurrentGame, but no atlas is reloaded: the running
		// level's processes start again without the loading scene.
		if (levelManager.isLevelRunning()) levelManager.getRunningLevel().stopForceLevel();
		paused = false;
		levelManager.getRunningLevel().runLevelProceses();
	}

	public void loadAndShowComics() {
		gameSceneManager.showLoadingScene();
		soundGameManager.stopMenuMusic();
		runLoader(new IAsyncCallback() {
			public void workToDo() {
				textureManager.loadCommicsAtlas();
			}
			public void onComplete() {
				loading = false;
				soundGameManager.playCommicsMusic();
				// The chooser scene shows the comics only once their atlas is in.
				levelChoserScene.showComics();
			}
		});
	}

	public void pauseEngine() {
		// This only sets the flag; the level loop, collision check and accelerometer handler read
		// it on each tick.
		paused = true;
	}

	public void resumeGame() {
		paused = false;
		// Putting the HUD back on the camera is what resumes it on screen; the tests show the
		// HUD's camera as null while the submenu is up.
		mCamera.setHUD(hud);
	}

	public void createHUD() {
		hud = new GameHud(this);
	}

	/** The level's update handlers run only while a level is on. */
	public void startLevelTimers() {
		// Both flags are cleared before the handlers are registered, so their first tick sees a
		// running level.
		stop = false;
		paused = false;
		getEngine().registerUpdateHandler(levelLoop);
		getEngine().registerUpdateHandler(collision);
		getEngine().registerUpdateHandler(accelerometerListener);
	}

	public void stopLevelTimers() {
		stop = true;
		// The same handler objects are removed that startLevelTimers added; they are built once
		// per activity, so start and stop can alternate for every level.
		getEngine().unregisterUpdateHandler(levelLoop);
		getEngine().unregisterUpdateHandler(collision);
		getEngine().unregisterUpdateHandler(accelerometerListener);
	}

	/** Builds every scene again, in the profile's language, while the settings scene stays shown. */
	public void runRefreshScenes() {
		// Clearing and rebuilding run between engine ticks on the update thread, so no scene is
		// torn down while the engine updates it.
		runOnUpdateThread(new Runnable() {
			public void run() {
				gameSceneManager.clearScenes();
				gameSceneManager.createScenes();
			}
		});
	}

	public boolean isLoading() {
		return loading;
	}

	public void launchMarket() {
		// The market URI carries this app's package name. The start is posted to the UI thread;
		// without a store app the exception is printed and nothing opens.
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}

	// ===========================================================
	// Donation
	// ===========================================================

	public void setSkuDonate(String sku) {
		skuDonate = sku;
	}

	/** Asks the store for the chosen donation; a paid one is saved and unblocks every level. */
	public void onDonateClicked() {
		// purchase's boolean result decides everything: on false, no flag, save or level change
		// happens.
		if (billingService.purchase(skuDonate)) {
			setDonateBought(true);
			profile.saveDonate();
			profile.analizeLevelsToOpen();
		}
	}

	public boolean isDonateBought() {
		return donateBought;
	}

	public void setDonateBought(boolean bought) {
		donateBought = bought;
	}

	// ===========================================================
	// Entities
	// ===========================================================

	public void addSpriteToScene(IEntity entity, Scene scene) {
		// An entity that already has a parent is left where it is, so a second call for the same
		// sprite does nothing.
		if (!entity.hasParent()) scene.attachChild(entity);
	}

	public void deleteSpriteFromScene(IEntity entity, Scene scene) {
		scene.detachChild(entity);
	}

	public void deleteSpriteFromMainScene() {
		// Every child of the main scene is detached, not only sprites.
		mainScene.detachChildren();
	}

	public void deleteAllTouchAreas() {
		// Touch areas are kept apart from children, so detaching the sprites does not clear them.
		mainScene.clearTouchAreas();
	}

	public void clearEntity(IEntity entity) {
		entity.clearEntityModifiers();
	}

	public void clearEntityAndDelete(IEntity entity) {
		clearEntity(entity);
		// Modifiers are cleared first, then the entity leaves its parent.
		entity.detachSelf();
	}

	public void makeSpriteTransparate(IEntity entity, float alpha) {
		entity.setAlpha(alpha);
	}

	public Rectangle createFadeOutEffect() {
		// A black rectangle over the whole 1280x800 camera at 60% opacity.
		Rectangle rect = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		rect.setColor(0, 0, 0);
		rect.setAlpha(0.6f);
		return rect;
	}

	public Rectangle getShadowOnSprite(Sprite sprite, float alpha) {
		// The rectangle copies the sprite's bounds once, at creation; it is not attached to the
		// sprite and does not follow it.
		Rectangle rect = new Rectangle(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
		rect.setColor(0, 0, 0);
		rect.setAlpha(alpha);
		return rect;
	}

	public void unLoadBitmapTextureAtlas(BitmapTextureAtlas atl) {
		textureManager.unLoadBitmapTextureAtlas(atl);
	}

	// ===========================================================
	// Getters
	// ===========================================================

	public int getCameraWidth() { return CAMERA_WIDTH; }
	public int getCameraHeight() { return CAMERA_HEIGHT; }
	/**
	 * Returns 1 if called before onLoadEngine has run.
	 */
	public float getScaleFactor() { return scaleFactor; }
	public int getCurLevel() { return currLevel; }
	/** The atlas unloaded after each scene change: the splash's, shown only at the start. */
	public BitmapTextureAtlas getCurAtl() { return splashScene.getTextureAtlas(); }

	public Player getPlayer() { return player; }
	public Profile getProfile() { return profile; }
	public FontsManager getFontsManager() { return fontsManager; }
	public SoundGameManager getSoundGameManager() { return soundGameManager; }
	public GoodsManager getGoodsManager() { return goodsManager; }
	public LevelManager getLevelManager() { return levelManager; }
	public GameSceneManager getGameSceneManager() { return gameSceneManager; }
	public LevelLoop getLevelLoop() { return levelLoop; }
	public CollisionCheck getCollision() { return collision; }
	public FPSLogger getFpsLogger() { return fpsLogger; }
	public PhysicsWorld getPhisicsWorld() { return phisicsWorld; }
	public FixtureDef getFixtureDef() { return fixtureDef; }

	public SplashScene getSplashScene() { return splashScene; }
	public LoadingScene getLoadingScene() { return loadingScene; }
	public MainScene getMainScene() { return mainScene; }
	public MainMenuScene getMainMenuScene() { return mainMenuScene; }
	public LevelChoserScene getLevelChoserScene() { return levelChoserScene; }
	public LevelResultScene getLevelResultScene() { return levelResultScene; }
	public SubmenuScene getSubMenuScene() { return subMenuScene; }
	public SettingsScene getSettingsScene() { return settingsScene; }
	public ShopScene getShopScene() { return shopScene; }
	public TreasureScene getTreasureScene() { return treasureScene; }
	public HelpScene getHelpScene() { return helpScene; }
	public DonateScene getDonateScene() { return donateScene; }
	public TitlesScene getTitlesScene() { return titlesScene; }
}
