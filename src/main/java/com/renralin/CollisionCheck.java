/*
 * Runs every frame as an update handler while the game is not paused and a level is running. It
 * checks the player's sprite against the level's enemies and effects and keeps bonus particles on
 * their sprites. Enemies marked as near a collision are gathered into two parallel lists. On
 * contact, the enemy's type is added to the player's score unless the truck is full, the HUD fill
 * bar is updated and a pickup sound plays. The shape lists are reused fields, cleared on each
 * call.
 */
package com.renralin;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.Shape;

// manage collision within the game
public class CollisionCheck implements IUpdateHandler {
	MainActivity activity;
	LinkedList<Effect> effectsList;
	List<Enemy> enemiesList;
	List<Bonus> bonusList;
	ArrayList<Shape> effectsRectangle;
	ArrayList<Shape> enemiesRectangle;
	Shape playerRectangle;
	public boolean onEffect = false;
	private ArrayList<Shape> enemyShapeList;
	// enemies matching enemyShapeList by index
	private ArrayList<Enemy> nearEnemyList;
	private ArrayList<Shape> effectShapeList;

	public CollisionCheck(MainActivity activity) {
		this.activity = activity;
		enemyShapeList = new ArrayList<Shape>();
		nearEnemyList = new ArrayList<Enemy>();
		effectShapeList = new ArrayList<Shape>();

	}

	/**
	 * The enemy and bonus lists are read again from the running level each frame. Effects are
	 * checked only when the effect manager has a list.
	 */
	public void onUpdate(float pSecondsElapsed) {
		if (!MainActivity.paused
				&& activity.getLevelManager().isLevelRunning()) {

			enemiesList = activity.getLevelManager().getRunningLevel().enemiesOnLevel;
			bonusList = activity.getLevelManager().getRunningLevel().bonusOnLevel;
			enemiesRectangle = getEnemysRectangle();
			playerRectangle = getPlayerRectangle();
			handleEnemyColision(playerRectangle, enemiesRectangle);
			handleBonusColision(bonusList);
			if (activity.getLevelManager().getRunningLevel()
					.getEffectManager().getEffectList() != null) {
				effectsList = activity.getLevelManager().getRunningLevel()
						.getEffectManager().getEffectList();
				effectsRectangle = getEffectsRectangle();
				handleEffectsColision(playerRectangle, effectsRectangle);
			}

		}
	}

	public void reset() {
	}

	// return shapes of stones that are near collision
	private ArrayList<Shape> getEnemysRectangle() {

		enemyShapeList.clear();
		nearEnemyList.clear();

		for (Enemy enemy : enemiesList) {

			if (enemy.isNearCollision()) {
				enemyShapeList.add(enemy.getEnemySprite());
				nearEnemyList.add(enemy);
			}
		}

		return enemyShapeList;
	}

	// return rectangle list (bodies) related to effects
	private ArrayList<Shape> getEffectsRectangle() {
		effectShapeList.clear();
		for (Effect effect : effectsList) {
			Entity entity = effect.getEffectSprite();
			if (entity != null) {
				effectShapeList.add((Shape) entity);
			}
		}
		return effectShapeList;
	}

	// return player rectangle (body)
	private Shape getPlayerRectangle() {
		return activity.getPlayer().getPlayerSprite();
	}

	// handle colision between player and stone
	private void handleEnemyColision(Shape playerShape,
			ArrayList<Shape> enemyShape) {

		for (Shape nShape : enemyShape) {
			if (playerShape.collidesWith(nShape)) {
				// A full truck (scores at or above capacity) plays the overload sound, turns the
				// bar red and skips the enemy. enemyCaught is not called, so the same contact is
				// tested again next frame.
				if (activity.getPlayer().getPlayerScores() >= activity
						.getPlayer().getCapacity()) {
					activity.getSoundGameManager().playGameSound(
							"overloadTruck");
					activity.hud.changeColorPlayerFillBar("red");
					continue;
				}

				// indexOf maps the shape back to its enemy in the parallel list. The isCaught
				// guard adds the score only once per enemy, even though contact lasts several
				// frames. Type 0 plays the rock sound; any other type plays the crystal sound.
				if (!nearEnemyList.get(enemyShape.indexOf(nShape)).isCaught()) {
					activity.getPlayer().plusTransitionalScore(
							nearEnemyList.get(enemyShape.indexOf(nShape)).type);
					nearEnemyList.get(enemyShape.indexOf(nShape)).postTextOnCaught();
					if (nearEnemyList.get(enemyShape.indexOf(nShape)).type == 0)
						activity.getSoundGameManager().playGameSound(
								"rockPickUp");
					else
						activity.getSoundGameManager().playGameSound(
								"cristalPickUp");
					activity.hud.updatePlayerFillBar(activity.getPlayer()
							.getPlayerScores());

				}
				// Runs on every frame of contact, including for enemies already caught.
				nearEnemyList.get(enemyShape.indexOf(nShape)).enemyCaught();
			}

		}

	}

	private void handleEffectsColision(Shape playerShape,
			ArrayList<Shape> effectShape) {

		// onEffect is true once the player touches any effect, false when none. An empty list
		// keeps the previous value.
		for (Shape eShape : effectShape) {
			if (playerShape.collidesWith(eShape)) {
				onEffect = true;
				break;
			} else
				onEffect = false;
		}
	}

	// keep bonus particles following their bonus sprites
	private void handleBonusColision(List<Bonus> bnList) {

		// Bonuses at y 0, where the upward move ends, are skipped. Particles follow the sprite's
		// centre, although they started at its bottom edge.
		for (Bonus bonus : bnList) {
			if (bonus.getY() != 0 && bonus.getParticleEffectList() != null) {
				for (ParticleEffect particleEffect : bonus
						.getParticleEffectList()) {
					particleEffect.moveParticle(bonus.getBonusSprite().getX()
							+ (bonus.getBonusSprite().getWidth() / 2), bonus
							.getBonusSprite().getY()
							+ (bonus.getBonusSprite().getHeight() / 2));
				}
			}
		}
	}
}
