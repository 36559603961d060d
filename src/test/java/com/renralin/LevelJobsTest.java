/*
 * Plays MainActivity's level flow end to end through Game. Each test starts the app fresh and
 * moves through the menu, chooser, intro pages and levels by taps at camera coordinates and by
 * menu item IDs. It then checks the printed screen, the running level, and the player's and
 * profile's state. enterLevel and the stone and bonus helpers reach a running level and steer the
 * cart by tilting.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renralin.Bonuses.Slow;
import com.renralin.Enemies.Stone1;
import com.renralin.Intro.Start2;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The level jobs, each played from MainActivity's start as a player reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LevelJobsTest {
	private Game game;

	@After
	public void finish() {
		// JUnit builds a new instance for each test, so game is null only when a test failed
		// before starting it.
		if (game != null) game.finish();
	}

	private MainActivity activity() {
		return game.activity;
	}

	private LevelManager levels() {
		return game.activity.getLevelManager();
	}

	/** Taps the chooser's icon of level index i (five a row, as LevelChoserScene lays them out). */
	private void tapLevelIcon(int i) {
		// Icon i has its top-left at (83 + (i % 5) * 240, 113 + (i / 5) * 180), and the tap lands
		// 80 in from there. Index 6 is tapped at (403, 373).
		game.tapAndSettle(83 + (i % 5) * 240 + 80, 113 + (i / 5) * 180 + 80);
	}

	/** From the main menu through the chooser into level index i, bought for the test, past its intro. */
	private Level enterLevel(int i) {
		Level level = levels().getListOfLevels().get(i);
		// Marking the level bought lets a locked level be entered.
		level.setBought();
		game.tapAndSettle(900, 620);
		// Level 0 shows the comics first, and item 35 leaves them, as the intro test checks.
		if (i == 0) {
			tapLevelIcon(0);
			game.tapItem(35);
		} else tapLevelIcon(i);
		game.settle();
		// Item 19 turns at most 8 intro pages, stopping as soon as the level runs.
		for (int page = 0; page < 8 && !level.running; page++) game.tapItem(19);
		game.waitFor(() -> level.running, 10);
		return level;
	}

	/** Tilts the cart under the lowest stone until one is caught, as a player would. */
	private void catchAStone(Level level) {
		chaseStones(level, () -> activity().getPlayer().getPlayerScores() > 0);
	}

	private void chaseStones(Level level, java.util.function.BooleanSupplier until) {
		Player player = activity().getPlayer();
		game.waitFor(() -> {
			// The lowest stone is the one with the greatest y, since y grows downward.
			Enemy lowest = null;
			for (Enemy e : level.enemiesOnLevel)
				if (e.getEnemySprite() != null && e.getEnemySprite().hasParent() && !e.isCaught()
						&& (lowest == null || e.getEnemySprite().getY() > lowest.getEnemySprite().getY())) lowest = e;
			if (lowest != null) {
				float dx = player.getX() + player.getPlayerSprite().getWidth() / 2
						- lowest.getEnemySprite().getX() - lowest.getEnemySprite().getWidth() / 2;
				// With the cart's centre at 600 and the stone's at 550, dx is 50 and the tilt is
				// 4. A positive tilt moves the cart left, as the playing test shows, so the cart
				// closes the gap; within 20 px it stops.
				game.tilt(Math.abs(dx) < 20 ? 0 : Math.signum(dx) * 4);
			}
			return until.getAsBoolean();
		}, 30);
		// The tilt is reset so the cart stops drifting once the condition holds.
		game.tilt(0);
	}

	@Test
	public void startShowsSplashThenMainMenuWithItsButtonsAndMusic() {
		game = Game.start();
		// Once loading is over, the bar has reached its full width, step 4 of 4.
		assertEquals((int) activity().getSplashScene().getBarWidth(), (int) activity().getSplashScene().getBar().getWidth());
		String screen = game.screen();
		assertTrue(screen, screen.startsWith("scene MainMenuScene\n"));
		for (String button : new String[] {"play_en", "shop_en", "treasure_en", "help_en", "rate_en", "settings"})
			assertTrue(button, screen.contains("sprite gfx/" + button + ".png"));
		assertTrue(screen.contains("music mfx/music1.ogg"));
		// A release on Play that was pressed off it starts nothing; a tap then does.
		game.drag(640, 450, 964, 661);
		assertEquals("MenuScene", game.scene());
		game.tapAndSettle(964, 661);
		assertEquals("LevelChoserScene", game.scene());
	}

	@Test
	public void chooserShowsIconsLockedAndBlockedAndOpensDonateForABlockedLevelAndTheIntroOfABoughtOne() {
		game = Game.start();
		game.tapAndSettle(900, 620);
		String screen = game.screen();
		assertTrue(screen.startsWith("scene LevelChoserScene\n"));
		// level_05 is index 4 at x 83 + 4 * 240 = 1043; level_06, index 5, starts the second row
		// at y 293, shown at alpha 0.5.
		assertTrue(screen.contains("sprite gfx/level_05.png at (1043, 113)\n"));
		assertTrue(screen.contains("sprite gfx/level_06.png at (83, 293) alpha 0.5\n"));
		// A star sprite shows 100 below the first icon's top.
		assertTrue(screen.contains("sprite gfx/star_bad_s.png at (83, 213)\n"));
		// Index 1 is not bought, so the tap leaves the chooser on screen.
		tapLevelIcon(1);
		assertSame(activity().getLevelChoserScene(), activity().getEngine().getScene());
		// Index 6 is blocked, so tapping it opens the donate screen.
		tapLevelIcon(6);
		assertEquals("DonateScene", game.scene());
		assertSame(activity().getDonateScene(), activity().getEngine().getScene());
		game.tapAndSettle(255, 714);
		game.tapAndSettle(900, 620);
		// Once index 1 is bought, the same tap opens its Start2 intro.
		levels().getListOfLevels().get(1).setBought();
		tapLevelIcon(1);
		assertTrue(levels().getRunningLevel().getIntroScreen() instanceof Start2);
	}

	@Test
	public void boughtBonusLevelStartsWithTheMainStone() {
		// The game starts as installed 13 days ago; level index 15 is then bought and reached
		// through chooser item 26.
		game = Game.start(13);
		levels().getListOfLevels().get(15).setBought();
		game.tapAndSettle(900, 620);
		game.tapItem(26);
		game.settle();
		assertEquals("BonusLevel", levels().getRunningLevel().getIntroScreen().getClass().getSimpleName());
		// Tapping the intro at (560, 240) starts the level.
		game.tap(560, 240);
		game.waitFor(() -> levels().getListOfLevels().get(15).running, 10);
		assertTrue(game.screen().contains("sprite gfx/main_stone_on.png at (416, 22)"));
	}

	@Test
	public void playingALevelCatchesUnloadsAndEndsWithPointsInTheProfile() {
		game = Game.start();
		Level level = enterLevel(0);
		Player player = activity().getPlayer();
		float x = player.getX();
		game.tilt(5);
		game.pass(0.3);
		assertTrue(player.getX() < x);
		catchAStone(level);
		// A tap on the cart unloads the caught stones into income, shown as "+N".
		game.tap(player.getX() + 20, player.getY() + 20);
		assertTrue(player.getLevelIncome() > 0);
		assertTrue(game.screen().contains("text \"+" + player.getLevelIncome() + "\""));
		// The level's one stone of type 0, worth nothing, is counted in the profile too.
		Enemy found = null;
		for (Enemy e : level.enemiesOnLevel) if (e instanceof Stone1) found = e;
		final Enemy stone = found;
		final Sprite rock = stone.getEnemySprite();
		game.waitFor(() -> {
			// Each round, the cart is centred under the rock until it is caught.
			if (rock.hasParent()) player.setNewPosition(rock.getX() + (rock.getWidth() - player.getPlayerSprite().getWidth()) / 2, player.getY());
			return stone.isCaught();
		}, 30);
		while (player.getPlayerScores() > 0) game.tap(player.getX() + 20, player.getY() + 20);
		game.waitFor(() -> "LevelResultScene".equals(game.scene()), 30);
		// Index 0 of the profile's scores counts type-0 stones, here the single Stone1.
		assertEquals(1, (int) activity().getProfile().getPlayerScore()[0]);
		assertFalse(level.running);
		assertEquals(player.getLevelIncome(), activity().getProfile().getIncome());
		assertEquals(player.getLevelIncome(), activity().getProfile().getTotalScores());
	}

	/** Waits for the level's next bonus of this type to rise into view, taps it and waits until it is on. */
	private void catchBonus(Level level, Class<? extends Bonus> type) {
		Bonus found = null;
		for (Bonus b : level.bonusOnLevel) if (found == null && type.isInstance(b)) found = b;
		final Bonus bonus = found;
		// A y below 700 puts the bonus inside the 800-high camera.
		game.waitFor(() -> bonus.getBonusSprite().hasParent() && bonus.getBonusSprite().getY() < 700, 20);
		game.tap(bonus.getBonusSprite().getX() + 20, bonus.getBonusSprite().getY() + 20);
		game.waitFor(() -> activity().getLevelLoop().getActiveBonus() == bonus, 2);
	}

	/**
	 * The sum of all stone velocities, compared before and after a bonus or a restart.
	 */
	private static float velocities(Level level) {
		float sum = 0;
		for (Enemy e : level.enemiesOnLevel) sum += e.getEnemyVelocity();
		return sum;
	}

	@Test
	public void aCaughtBonusShowsOnTheHudSlowsTheStonesForItsDurationAndEndsWithItsRun() {
		String slowOnHud = "    sprite gfx/bonus_slow.png at (383, 0)";
		game = Game.start();
		Level level = enterLevel(1);
		float velocities = velocities(level);
		catchBonus(level, Slow.class);
		assertTrue(game.screen().contains(slowOnHud));
		// A tap at (40, 20) opens the pause submenu, whose item 2 restarts the level with a new
		// Player.
		game.tap(40, 20);
		Player before = activity().getPlayer();
		game.tapItem(2);
		game.waitFor(() -> level.running && activity().getPlayer() != before, 5);
		// After the restart, the Slow bonus is gone and every stone has its old velocity again.
		assertEquals(velocities, velocities(level), 0.01);
		assertFalse(game.screen().contains(slowOnHud));
		// A full cart catches no stone, so the last stone to fall stays on the level while Slow is on.
		activity().getPlayer().setCapacity(0);
		Enemy enemy = level.enemiesOnLevel.get(level.enemiesOnLevel.size() - 1);
		float velocity = enemy.getEnemyVelocity();
		catchBonus(level, Slow.class);
		// Slow halves the velocity: 6 becomes 3.
		assertEquals(velocity / 2, enemy.getEnemyVelocity(), 0.01);
		assertTrue(game.screen().contains(slowOnHud));
		// After 6.5 s the bonus is still on; it must be gone within the next 2 s.
		game.pass(6.5);
		assertNotNull(activity().getLevelLoop().getActiveBonus());
		game.waitFor(() -> activity().getLevelLoop().getActiveBonus() == null, 2);
		assertEquals(velocity, enemy.getEnemyVelocity(), 0.01);
		assertFalse(game.screen().contains(slowOnHud));
	}

	@Test
	public void dirtSlowsTheCartAndSandEasesIt() {
		game = Game.start();
		GoodsManager goods = activity().getGoodsManager();
		Level level = enterLevel(3);
		Effect dirt = level.getEffectManager().getEffectList().get(0);
		assertEquals("dirt", dirt.getType());
		// The cart is moved to the half of the screen away from the dirt, to read its normal speed
		// there.
		activity().getPlayer().setNewPosition(dirt.getEffectSprite().getX() > 640 ? 0 : 1100, activity().getPlayer().getY());
		game.pass(0.3);
		float speed = activity().getPlayer().getVelocity();
		activity().getPlayer().setNewPosition(dirt.getEffectSprite().getX(), activity().getPlayer().getY());
		// On the dirt the cart's velocity is exactly 0.5.
		game.waitFor(() -> activity().getPlayer().getVelocity() == 0.5f, 5);
		game.tap(40, 20);
		// Item 24 on the pause submenu exits to the chooser.
		game.tapItem(24);
		game.settle();
		// Sand is bought and made active before level index 3 is entered again.
		for (Goods good : goods.getGoodsList()) if (good.getGoodType().equals("Sand")) {
			good.setBought(true);
			good.setActive();
		}
		tapLevelIcon(3);
		while (!level.running) game.tapItem(19);
		Effect dirtAgain = level.getEffectManager().getEffectList().get(0);
		activity().getPlayer().setNewPosition(dirtAgain.getEffectSprite().getX(), activity().getPlayer().getY());
		// With Sand, the dirt divides the normal speed by 2.5: a speed of 5 becomes 2.
		game.waitFor(() -> activity().getPlayer().getVelocity() == speed / 2.5f, 5);
	}

	@Test
	public void introPagesComeBeforeTheirLevelAndSkipStartsIt() {
		game = Game.start();
		game.tapAndSettle(900, 620);
		tapLevelIcon(0);
		assertTrue(game.screen().contains("background gfx/comics_1.png"));
		// Item 36 turns to the next comics page; item 35 then leaves the comics.
		game.tapItem(36);
		assertTrue(game.screen().contains("background gfx/comics_2.png"));
		game.tapItem(35);
		game.settle();
		assertEquals("Start1", levels().getRunningLevel().getIntroScreen().getClass().getSimpleName());
		// The intro is shown, but the level is not running yet.
		assertFalse(levels().isLevelRunning());
		IEntity page = activity().getEngine().getScene();
		// Item 19 turns the intro to another page.
		game.tapItem(19);
		assertNotEquals(page, activity().getEngine().getScene());
		while (!levels().isLevelRunning()) game.tapItem(19);
		game.waitFor(() -> levels().getListOfLevels().get(0).running, 10);
		assertSame(activity().getMainScene(), activity().getEngine().getScene());
	}

	@Test
	public void pauseStopsTheLevelAndTheSubMenuResumesRestartsAndExits() {
		game = Game.start();
		Level level = enterLevel(0);
		game.pass(1.5);
		game.tap(40, 20);
		assertEquals("SubMenuScene", game.scene());
		Sprite stone = level.enemiesOnLevel.get(0).getEnemySprite();
		float y = stone.getY();
		game.pass(0.5);
		assertEquals(y, stone.getY(), 0);
		// While paused, the stones hold still and the HUD has no camera.
		assertNull(activity().hud.getCamera());
		// Item 1 resumes, which puts the HUD back on the camera.
		game.tapItem(1);
		assertSame(activity().getMainScene(), activity().getEngine().getScene());
		assertNotNull(activity().hud.getCamera());
		game.pass(0.3);
		assertTrue(stone.getY() > y);
		game.tap(40, 20);
		Player before = activity().getPlayer();
		game.tapItem(2);
		game.waitFor(() -> level.running && activity().getPlayer() != before, 5);
		game.tap(40, 20);
		game.tapItem(24);
		game.settle();
		assertEquals("LevelChoserScene", game.scene());
		assertFalse(level.running);
		// Item 4 leaves the chooser, so enterLevel can start again from the main menu.
		game.tapItem(4);
		game.settle();
		enterLevel(0);
		game.tap(40, 20);
		// Item 3 on the pause submenu goes to the main menu, where the menu music plays.
		game.tapItem(3);
		game.settle();
		assertSame(activity().getMainMenuScene(), activity().getEngine().getScene());
		assertTrue(game.screen().contains("music mfx/music1.ogg"));
	}

	@Test
	public void aWonLevelGivesStarsBuysTheNextAndNextLevelStartsIt() {
		game = Game.start();
		Level level = enterLevel(0);
		// An income of 100000 ends the level with 3 stars and buys the next level.
		activity().getPlayer().setLevelIncome(100000);
		game.waitFor(() -> "LevelResultScene".equals(game.scene()), 30);
		assertEquals(3, level.getStarsColect());
		Level next = levels().getListOfLevels().get(1);
		assertTrue(next.isBought());
		// Item 31 is the result scene's next button.
		game.tapItem(31);
		game.settle();
		assertTrue(levels().getRunningLevel().getIntroScreen() instanceof Start2);
	}

	@Test
	public void aFullCartWarnsAndCatchesNoMoreAndATouchUnloadsItsShare() {
		game = Game.start();
		Level level = enterLevel(0);
		Player player = activity().getPlayer();
		// Capacity 2 with 1 unloaded per touch: two catches fill the cart.
		player.setCapacity(2);
		player.setUnloadPerClick(1);
		chaseStones(level, () -> player.getPlayerScores() == 2);
		org.anddev.andengine.audio.music.Music overload = null;
		for (org.anddev.andengine.audio.music.Music m : activity().getEngine().getMusicManager().getMusics())
			if (m.getAssetPath().endsWith("sound10.ogg")) overload = m;
		final org.anddev.andengine.audio.music.Music warning = overload;
		chaseStones(level, () -> warning.isPlaying());
		assertEquals(2, player.getPlayerScores());
		assertEquals(0, player.getLevelIncome());
		game.tap(player.getX() + 20, player.getY() + 20);
		assertTrue(player.getLevelIncome() > 0);
		int unloaded = 0;
		// With 1 unloaded per touch, the unloaded counts add up to exactly 1.
		for (Integer count : player.getTotalHighScore()) unloaded += count;
		assertEquals(1, unloaded);
	}

	@Test
	public void resultNextGoesToDonateTheChooserOrTheMenu() {
		game = Game.start();
		enterLevel(0);
		game.waitFor(() -> "LevelResultScene".equals(game.scene()), 30);
		Level second = levels().getListOfLevels().get(1);
		// A blocked next level sends Next to the donate screen.
		second.setUnBlocked(false);
		game.tapItem(31);
		game.settle();
		assertEquals("DonateScene", game.scene());
		second.setUnBlocked(true);
		second.setDisBought();
		// doWhenLevelEnd runs on the update thread to show the result again without replaying the
		// level.
		activity().runOnUpdateThread(() -> activity().getGameSceneManager().doWhenLevelEnd());
		game.pass(0.2);
		game.tapItem(31);
		game.settle();
		assertEquals("LevelChoserScene", game.scene());
		// With currLevel at 15, Next leads to the main menu.
		activity().currLevel = 15;
		activity().runOnUpdateThread(() -> activity().getGameSceneManager().doWhenLevelEnd());
		game.pass(0.2);
		game.tapItem(31);
		game.settle();
		assertEquals("MenuScene", game.scene());
	}

	@Test
	public void bonusesChangeTheCartWhileOnAndPutItBackOff() {
		game = Game.start();
		enterLevel(0);
		Player player = activity().getPlayer();
		float speed = player.getVelocity();
		int capacity = player.getCapacity();
		Bonus[] bonuses = new Bonus[3];
		// The bonuses are built and switched on between ticks, on the update thread.
		game.onUpdateThread(() -> {
			bonuses[0] = new com.renralin.Bonuses.Speed(activity());
			bonuses[1] = new com.renralin.Bonuses.MoneyBox2(activity());
			bonuses[2] = new com.renralin.Bonuses.JudgeX2(activity());
			for (Bonus bonus : bonuses) bonus.bonusOn();
		});
		// Speed triples the cart's velocity and MoneyBox2 adds 5 to its capacity.
		assertEquals(speed * 3, player.getVelocity(), 0.001);
		assertEquals(capacity + 5, player.getCapacity());
		int cost = player.getEnemyCostByType(1);
		int[] income = new int[3];
		game.onUpdateThread(() -> {
			income[0] = player.getLevelIncome();
			// Each round adds one type-1 stone and turns it into income: JudgeX2 doubles its cost
			// while on, and after bonusOff it counts once.
			player.transitionalHighScore.clear();
			player.plusTransitionalScore(1);
			player.plusScore();
			income[1] = player.getLevelIncome();
			for (Bonus bonus : bonuses) bonus.bonusOff();
			player.transitionalHighScore.clear();
			player.plusTransitionalScore(1);
			player.plusScore();
			income[2] = player.getLevelIncome();
		});
		assertEquals(cost * 2, income[1] - income[0]);
		assertEquals(cost, income[2] - income[1]);
		assertEquals(speed, player.getVelocity(), 0.001);
		assertEquals(capacity, player.getCapacity());
	}

	@Test
	public void resultStarsFollowTheShareOfTheLevelsPoints() {
		game = Game.start();
		com.renralin.Scenes.LevelResultScene result = activity().getLevelResultScene();
		// The pairs bracket each star boundary: 71 of 100 gives none and 72 gives one, 83 gives
		// two and 97 gives three.
		assertEquals(0, result.analyzeResult(71, 100));
		assertEquals(1, result.analyzeResult(72, 100));
		assertEquals(2, result.analyzeResult(83, 100));
		assertEquals(3, result.analyzeResult(97, 100));
	}
}
