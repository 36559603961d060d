/*
 * Robolectric tests that play the menu jobs end to end. Each test starts its own Game, presses
 * buttons at fixed screen centres with tap (press, then a 0.3 s pass) or go (tapAndSettle), and
 * drags sliders and the shop list. It then checks both the text dump from game.screen() and the
 * model reached through MainActivity: profile, goods, levels, sounds and music. Screen checks are
 * substring searches, so most of them pin a position as well as a file name or a text. The game is
 * held in one field so the @After method can finish whichever game a test left running and empty
 * the static billing grants, which keeps the tests independent of their order.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.vending.billing.BillingService;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The menu jobs (shop, settings, achievements, help, donate, titles, rate, progress and trial), played from MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MenuJobsTest {
	// Centres of the buttons, from the scenes' positions and their textures' sizes.
	private static final float[] PLAY = {964, 661}, SETTINGS = {1222, 73}, DONATE = {560, 70}, SHOP = {421, 281},
			TREASURE = {336, 412}, HELP = {271, 529}, RATE = {60, 156}, FOX = {308, 700}, BACK = {119, 704},
			BUY = {256, 420}, SELECT = {1036, 420}, SHOP_PLAY = {1148, 710}, ADDITIONS_TAB = {390, 51},
			RESET = {633, 571}, HELP_PREV = {88, 335}, HELP_NEXT = {1199, 335}, DONATE_BACK = {255, 714};
	/**
	 * These are the three donation buttons in the order the donate tests tap them; the
	 * paid-donation test grants only donate5 and taps only the first, so it relies on that button
	 * asking the store for donate5.
	 */
	private static final float[][] DONATE_BUTTONS = {{372, 455}, {864, 607}, {868, 339}};

	private Game game;

	/**
	 * Ends the game, then empties the grants, so that a grant made by one test cannot make the
	 * store answer paid in a test that runs later and expects unpaid.
	 */
	@After
	public void finish() throws Exception {
		// A test that failed before Game.start() leaves the field null.
		if (game != null) game.finish();
		// The billing stand-in keeps its grants in a static set and has no revoke: empty it here.
		Field granted = BillingService.class.getDeclaredField("GRANTED_FOR_TEST");
		// The set is a private static field, so reflection has to open it, and get(null) reads it
		// without an instance.
		granted.setAccessible(true);
		((Set<?>) granted.get(null)).clear();
	}

	/**
	 * Each call reads game.activity again, so after game.restart() the helpers use whatever
	 * activity the game holds at that point.
	 */
	private MainActivity activity() {
		return game.activity;
	}

	/** Taps a button, then waits out the menus' double-click window (400 ms from the press). */
	private void tap(float[] at) {
		// The tests call go for buttons that switch scenes and tap for buttons that act within
		// one, such as BUY, SELECT, RESET and the help pages.
		game.tap(at[0], at[1]);
		game.pass(0.3);
	}

	private void go(float[] at) {
		game.tapAndSettle(at[0], at[1]);
	}

	/**
	 * This is a plain substring search over the whole dump, so a bare file name matches wherever
	 * it appears; callers add the position when they need one particular element.
	 */
	private boolean shows(String what) {
		return game.screen().contains(what);
	}

	private Goods good(String type) {
		for (Goods g : activity().getGoodsManager().getGoodsList()) if (g.getGoodType().equals(type)) return g;
		// A type that is not in the goods list fails the test with the type as the message,
		// instead of returning null.
		throw new AssertionError(type);
	}

	/**
	 * Index 0 is the first level. level(15) is therefore an entry beyond the fifteen icons that
	 * unblockedOnChooser counts.
	 */
	private Level level(int i) {
		return activity().getLevelManager().getListOfLevels().get(i);
	}

	/** The screen position of the first sprite of this texture file, or null. */
	private float[] spriteAt(String png) {
		// For "ach_stone_1.png" and the dump text 'sprite gfx/ach_stone_1.png at (300, 739)', this
		// returns {300, 739}. The file name goes into the regex unquoted, so its dots match any
		// character, and only whole-number positions match.
		Matcher m = Pattern.compile("sprite gfx/" + png + " at \\((-?\\d+), (-?\\d+)\\)").matcher(game.screen());
		return m.find() ? new float[] {Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2))} : null;
	}

	private Music playing() {
		// Returns the first track whose isPlaying is true, in the manager's order. It returns null
		// when nothing plays, so the callers that read its volume then fail with a
		// NullPointerException.
		for (Music music : activity().getEngine().getMusicManager().getMusics()) if (music.isPlaying()) return music;
		return null;
	}

	/** Opens the level chooser and counts its fifteen level icons shown unblocked (not half transparent). */
	private int unblockedOnChooser() {
		// This opens the chooser through PLAY, so callers use it from the main menu.
		go(PLAY);
		String screen = game.screen();
		int n = 0;
		for (int i = 0; i < 15; i++)
			if (!screen.contains(String.format("level_%02d.png at (%d, %d) alpha", i + 1, 83 + i % 5 * 240, 113 + i / 5 * 180))) n++;
		return n;
	}

	/** Drags across the shop's goods by one step: -1 shows the next good, 1 the previous. */
	private void swipe(int direction) {
		// Direction -1 drags right to left from x 700 to 640, and direction 1 drags from 640 to
		// 700, both along y 200.
		game.drag(670 - 30 * direction, 200, 670 + 30 * direction, 200);
	}

	private Goods shopGood() {
		return activity().getShopScene().getShopMenuScene().getCurrentGood();
	}

	// 9. Shop

	@Test
	public void shopBuysWithIncomeSelectsTheGoodAndTheNextLevelUsesIt() {
		game = Game.start();
		// 5000 buys the MagicTruck and leaves 2000, as the asserts expect, so the truck costs 3000
		// and the MiddleTruck tried next costs more than what is left.
		activity().getProfile().plusIncome(5000);
		go(SHOP);
		assertEquals("ShopScene", game.scene());
		assertTrue(shows("text \"5000 $\" at (1066, 42)"));
		swipe(-1);
		assertTrue(shows("sprite gfx/card_magic.png at (356, 8)"));
		tap(BUY);
		assertTrue(good("MagicTruck").isBought());
		assertTrue(shows("text \"2000 $\" at (1066, 42)"));
		swipe(-1);
		assertSame(good("MiddleTruck"), shopGood());
		// The income is too low, so this BUY must change nothing: the good stays unbought and the
		// income stays at 2000.
		tap(BUY);
		assertFalse(good("MiddleTruck").isBought());
		assertEquals(2000, activity().getProfile().getIncome());
		// swipe(1) goes back from MiddleTruck to MagicTruck, so SELECT acts on the truck that was
		// bought.
		swipe(1);
		tap(SELECT);
		assertTrue(good("MagicTruck").isActive());
		assertFalse(good("RegularTruck").isActive());
		assertTrue(shows("sprite gfx/active_good.png at (521, 16)"));
		go(SHOP_PLAY);
		assertEquals("LevelChoserScene", game.scene());
		game.tapAndSettle(163, 193);
		game.tapItem(35);
		game.settle();
		// This taps item 19 at most five times and stops as soon as level 0 runs; waitFor then
		// allows a bounded time for the start.
		for (int page = 0; page < 5 && !level(0).running; page++) game.tapItem(19);
		game.waitFor(() -> level(0).running, 10);
		assertTrue(shows("sprite gfx/cart_magic.png"));
		assertFalse(shows("sprite gfx/cart_regular.png"));
	}

	// 10. Settings

	@Test
	public void settingsSlidersSetTheVolumesLanguageRebuildsTheScreensAndResetClearsProgress() {
		game = Game.start();
		SoundGameManager sound = activity().getSoundGameManager();
		// Income, a bought level and a bought good are set up first so that RESET has something to
		// clear.
		activity().getProfile().plusIncome(700);
		level(1).setBought();
		good("Lamp").setBought(true);
		go(SETTINGS);
		// Dragging the music slider is checked on both the manager and the track that is playing,
		// so the slider must pass the volume on to the music and not only store it.
		game.drag(900, 159, 650, 159);
		assertEquals(297f / 540, sound.getMusicVolume(), 0.001);
		assertEquals(297f / 540, playing().getVolume(), 0.001);
		assertEquals(672, spriteAt("slider_knob.png")[0], 0.5);
		// A drag far past the left end is expected to give 0 and not a negative volume.
		game.drag(900, 301, 300, 301);
		assertEquals(0, sound.getSoundVolume(), 0.001);
		// This drag on the language switch turns Russian on, and the 0.3 s pass gives the screens
		// time to be rebuilt before they are checked.
		game.drag(640, 452, 400, 452);
		game.pass(0.3);
		assertTrue(activity().getProfile().isRussian());
		assertTrue(shows("sprite gfx/reset_ru.png at (433, 516)"));
		// The music volume set before the switch must survive the rebuild.
		assertEquals(297f / 540, sound.getMusicVolume(), 0.001);
		tap(RESET);
		assertEquals(0, activity().getProfile().getIncome());
		assertFalse(level(1).isBought());
		assertFalse(good("Lamp").isBought());
		// The menu reached through BACK has been rebuilt: its play button is the Russian texture
		// at a new place, and no English one is left.
		go(BACK);
		String menu = game.screen();
		assertTrue(menu, menu.contains("sprite gfx/play_ru.png at (814, 581)"));
		assertFalse(menu, menu.contains("play_en.png"));
	}

	// 11. Achievements

	@Test
	public void achievementsListTheTotalAndAReachedOneDropsTreasuresThatRestOnTheFloor() {
		game = Game.start();
		activity().getProfile().setTotalScores(3000);
		go(TREASURE);
		assertEquals("TreasureScene", game.scene());
		String list = game.screen();
		assertTrue(list, list.contains("text \"2000\" at (178, 186)"));
		assertTrue(list, list.contains("text \"3000\" at (178, 240)"));
		assertTrue(list, list.contains("text \"6000\" at (842, 240)"));
		// Only the treasures dropped so far take part in the physics.
		game.waitFor(() -> spriteAt("ach_stone_1.png") != null, 3);
		int[] shownAndMoving = new int[2];
		// Both counts are taken in one onUpdateThread call so that they describe the same moment.
		// The array lets the lambda hand its results back, because a lambda cannot assign to local
		// ints.
		game.onUpdateThread(() -> {
			for (int i = 0; i < activity().getTreasureScene().getChildCount(); i++)
				if (activity().getTreasureScene().getChild(i) instanceof AnimatedSprite) shownAndMoving[0]++;
			for (Iterator<Body> it = activity().getPhisicsWorld().getBodies(); it.hasNext();) {
				Body body = it.next();
				// Static and kinematic bodies, and inactive ones, are left out of the count.
				if (body.getType() == BodyDef.BodyType.DynamicBody && body.isActive()) shownAndMoving[1]++;
			}
		});
		assertEquals(shownAndMoving[0], shownAndMoving[1]);
		// The first treasure dropped is drawn first; it comes to rest on the floor (y 799) as a 60 px ball.
		game.waitFor(() -> spriteAt("ach_stone_1.png") != null && Math.abs(spriteAt("ach_stone_1.png")[1] - 739) < 2, 12);
		go(BACK);
		assertSame(activity().getMainMenuScene(), activity().getEngine().getScene());
		// Leaving the scene must remove every treasure sprite from it.
		for (int i = 0; i < activity().getTreasureScene().getChildCount(); i++)
			assertFalse(activity().getTreasureScene().getChild(i) instanceof AnimatedSprite);
	}

	// 12. Help

	@Test
	public void helpTurnsItsTwelvePagesOneAPressAndStartsAgainOnItsFirstAfterALanguageSwitch() {
		game = Game.start();
		go(HELP);
		assertEquals("HelpScene", game.scene());
		assertTrue(shows("text \"The treasures catch\""));
		// PREV on the first page keeps page 0, and twelve NEXT presses from page 0 end on page 11,
		// so the pages stop at both ends instead of wrapping.
		tap(HELP_PREV);
		assertTrue(page(0));
		for (int i = 0; i < 12; i++) tap(HELP_NEXT);
		assertTrue(page(11));
		assertFalse(page(10));
		// Two presses 0.15 s apart: the second falls within the double-click window and is dropped.
		game.tap(HELP_PREV[0], HELP_PREV[1]);
		tap(HELP_PREV);
		assertTrue(page(10));
		assertFalse(page(9));
		go(BACK);
		assertSame(activity().getMainMenuScene(), activity().getEngine().getScene());
		// This is the same language-switch drag as in the settings test; Help must then open on
		// its first page, even though it was left on page 10.
		go(SETTINGS);
		game.drag(640, 452, 400, 452);
		game.pass(0.3);
		go(BACK);
		go(HELP);
		assertTrue(page(0));
		tap(HELP_NEXT);
		assertTrue(page(1));
		assertFalse(page(11));
		// The shop page's Russian text, the longest, shows to its last line.
		for (int i = 0; i < 4; i++) tap(HELP_NEXT);
		assertTrue(page(5));
		assertTrue(shows("зеленой галочкой.\" at"));
	}

	/**
	 * A page counts as shown when its rect is visible. Several rects could be visible at once,
	 * which is why the tests also assert that the neighbouring page is hidden.
	 */
	private boolean page(int i) {
		return activity().getHelpScene().getScreenList().get(i).getRect().isVisible();
	}

	// 13. Donate

	@Test
	public void donateButtonsAskTheStoreWhichAnswersUnpaidSoNothingUnlocks() {
		game = Game.start();
		go(DONATE);
		assertEquals("DonateScene", game.scene());
		// Each tap is a separate press that waits out the double-click window, so all three
		// register and sound5.ogg is expected to have played three times.
		for (float[] button : DONATE_BUTTONS) tap(button);
		Sound donateSound = null;
		// The last matching sound is kept. If no asset ends in sound5.ogg, donateSound stays null
		// and the next assert throws.
		for (Sound sound : activity().getEngine().getSoundManager().getSounds())
			if (sound.getAssetPath().endsWith("sound5.ogg")) donateSound = sound;
		assertEquals(3, donateSound.getPlayCount());
		assertFalse(activity().isDonateBought());
		go(DONATE_BACK);
		assertEquals("MenuScene", game.scene());
		// Unpaid presses leave the chooser at the 5 unblocked icons that a start with 0 days also
		// gives.
		assertEquals(5, unblockedOnChooser());
		assertFalse(level(15).isUnBlocked());
	}

	@Test
	public void aPaidDonationUnblocksEveryLevelAndIsKept() {
		game = Game.start();
		// The grant comes before the tap because the store is asked on the tap and isDonateBought
		// is checked right after it.
		BillingService.grantForTest("donate5");
		go(DONATE);
		tap(DONATE_BUTTONS[0]);
		assertTrue(activity().isDonateBought());
		// The bought state must still hold after the restart, not only in the running activity.
		game.restart();
		assertTrue(activity().isDonateBought());
		assertEquals(15, unblockedOnChooser());
		assertTrue(level(15).isUnBlocked());
	}

	// 14. Titles

	@Test
	public void touchingTheFoxPlaysItsAnimationThenTheCreditsFlyIn() {
		game = Game.start();
		tap(FOX);
		assertEquals("MenuScene", game.scene());
		// Child 0 of the menu scene is taken to be the fox, and the asset path check guards that
		// assumption.
		AnimatedSprite fox = (AnimatedSprite) activity().getMainMenuScene().getChild(0);
		assertEquals("gfx/fox.png", fox.getTextureRegion().getAssetPath());
		// A tile index of 4 or more shows that the animation has advanced by the time the tap's
		// 0.3 s has passed, while the scene is still the menu.
		assertTrue(fox.getCurrentTileIndex() >= 4);
		game.waitFor(() -> "TitlesScene".equals(game.scene()), 3);
		game.settle();
		assertSame(activity().getTitlesScene(), activity().getEngine().getScene());
		// Right after the switch, the first credit is not yet at its final place; the wait then
		// sees it fly in.
		assertFalse(shows("text \"Marina Volkova\" at (467, 94)"));
		game.waitFor(() -> shows("text \"Marina Volkova\" at (467, 94)"), 5);
		assertTrue(shows("text \"Alla Rakitina\" at (479, 526)"));
		go(BACK);
		assertSame(activity().getMainMenuScene(), activity().getEngine().getScene());
	}

	// 15. Rate

	@Test
	public void rateOpensTheStorePage() {
		game = Game.start();
		tap(RATE);
		// Robolectric records started intents instead of launching them, so the next recorded one
		// is the one the rate button sent.
		Intent intent = shadowOf(activity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.renralin", intent.getDataString());
	}

	// 16. Progress and trial

	@Test
	public void progressSettingsLanguageAndDonationSurviveARestart() {
		game = Game.start();
		Profile profile = activity().getProfile();
		// Each kind of saved state is changed directly through the model rather than through the
		// screens, so the test checks only saving and loading.
		profile.plusIncome(1234);
		profile.setTotalScores(4321);
		good("MiddleTruck").setBought(true);
		good("MiddleTruck").setActive();
		good("Lamp").setBought(true);
		level(1).setBought();
		level(1).setStarsColect(2);
		level(1).setBestResult(150);
		activity().getSoundGameManager().setMusicVolume(0.5f);
		activity().getSoundGameManager().setSoundVolume(0.25f);
		profile.setRussian(true);
		activity().setDonateBought(true);
		game.restart();
		// The profile is fetched again, because the object held before the restart could show the
		// old values whether or not they were saved.
		profile = activity().getProfile();
		assertEquals(1234, profile.getIncome());
		assertEquals(4321, profile.getTotalScores());
		assertTrue(good("MiddleTruck").isActive());
		assertFalse(good("RegularTruck").isActive());
		assertTrue(good("Lamp").isBought());
		// A lamp that was bought but never set active must load as inactive.
		assertFalse(good("Lamp").isActive());
		assertTrue(level(1).isBought());
		assertEquals(2, level(1).getStarsColect());
		assertEquals(150, level(1).getBestResult());
		// The volume is checked on the playing track, so the loaded value must reach the music
		// itself.
		assertEquals(0.5f, playing().getVolume(), 0.001);
		assertEquals(0.25f, activity().getSoundGameManager().getSoundVolume(), 0.001);
		assertTrue(shows("sprite gfx/play_ru.png"));
		assertTrue(activity().isDonateBought());
	}

	@Test
	public void levelsUnblockWithTheDaysSinceInstall() {
		// Each game is finished before the next start, because the @After method finishes only the
		// game held last.
		game = Game.start(0);
		assertEquals(5, unblockedOnChooser());
		game.finish();
		game = Game.start(10);
		assertEquals(15, unblockedOnChooser());
		assertFalse(level(15).isUnBlocked());
		game.finish();
		game = Game.start(13);
		assertEquals(15, unblockedOnChooser());
		assertTrue(level(15).isUnBlocked());
	}

	// The rules under the jobs

	@Test
	public void shopAdditionsTabBuysOnlyWithMoreIncomeOnceAndSelectsOnlyABoughtAdditionBesideTheTruck() {
		game = Game.start();
		// Income of 999 is too little for the lamp. After 2 more, buying leaves 1001 − 1000 = 1,
		// so the lamp costs 1000.
		activity().getProfile().plusIncome(999);
		go(SHOP);
		tap(ADDITIONS_TAB);
		assertSame(good("Empty"), shopGood());
		swipe(-1);
		assertTrue(shows("sprite gfx/card_lamp.png at (356, 8)"));
		// Without enough income BUY does nothing, and SELECT on a good that is not bought does
		// nothing either.
		tap(BUY);
		tap(SELECT);
		assertFalse(good("Lamp").isBought());
		assertFalse(good("Lamp").isActive());
		assertEquals(999, activity().getProfile().getIncome());
		activity().getProfile().plusIncome(2);
		// There are two BUY presses, each after the double-click window. The second must not
		// charge again, which the income of 1 confirms.
		tap(BUY);
		tap(BUY);
		assertTrue(good("Lamp").isBought());
		assertEquals(1, activity().getProfile().getIncome());
		tap(SELECT);
		assertTrue(good("Lamp").isActive());
		// The active lamp sits beside the regular truck rather than replacing it.
		assertTrue(good("RegularTruck").isActive());
	}

	@Test
	public void theLanguageSwitchRebuildsTheTitlesWithOnlyTheRussianBack() {
		game = Game.start();
		go(SETTINGS);
		// This is the same language-switch drag as in the settings test, done before the titles
		// scene is first shown.
		game.drag(640, 452, 400, 452);
		game.pass(0.3);
		go(BACK);
		tap(FOX);
		game.waitFor(() -> "TitlesScene".equals(game.scene()), 3);
		game.settle();
		String titles = game.screen();
		// The titles are rebuilt for Russian: only the Russian back texture is present, and the
		// credits are in Russian.
		assertTrue(titles, titles.contains("sprite gfx/back_ru.png at (24, 654)"));
		assertFalse(titles, titles.contains("back_en.png"));
		assertTrue(titles, titles.contains("text \"Марина Волкова\""));
	}
}
