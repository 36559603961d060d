/*
 * Places an animated obstacle at a random spot on the bottom edge that halts the player on contact
 * until they have touched the screen a set number of times. A repeating timer checks each tick:
 * while in contact it shows the remaining-touch count, plays a sound once, runs the animation up
 * to a held frame and zeroes the player's speed. When contact ends or enough touches are made, it
 * resets that state and restores the speed saved at construction. The active truck and addition
 * goods lower the touch count or disable the timer.
 */
package com.renralin.Effects;

import com.renralin.Effect;
import com.renralin.EffectManager;
import com.renralin.MainActivity;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class Froze extends Effect {

	/**
	 * Remaining-touch count last shown, so the message is posted only when that count changes; 0
	 * means nothing shown yet.
	 */
	private int touchAnalizer;
	private int touchNum = 4;
	private boolean noEffect = false;
	private boolean musicFlag = false;
	/**
	 * Frame on which the one-shot animation is held.
	 */
	private int lastIndex = 2;
	/**
	 * Player speed at construction, restored on every tick without contact.
	 */
	private float oldVelocity;

	public Froze() {

	}

	public Froze(MainActivity activity) {
		this.activity = activity;
		setType("froze");

		createEffectSprite(activity.textureManager.animatedTextures[36]);// froze
		// creating froze sprite
		setSpriteAnimation(100);
		// x is random in [0, camera width − sprite width) so the sprite stays on screen; y sets
		// its bottom on the bottom edge.
		setEffectSpritePosition((float) (Math.random() * (activity
				.getCameraWidth() - getEffectSprite().getWidth())),
				activity.getCameraHeight() - getEffectSprite().getHeight());

		oldVelocity = activity.getPlayer().getVelocity();

		EffectManager.truckGoodsType truckType = EffectManager.truckGoodsType.valueOf(activity
				.getGoodsManager().getActiveTruckGood().getGoodType());
		switch (truckType) {
		case PunkTruck:
			// Integer halving: 4 becomes 2, and a Heater below halves it again to 1.
			touchNum /= 2;
			break;
		case FlyTruck:
			noEffect = true;
			break;
		}
		if (activity.getGoodsManager().getActiveAdditionGood() != null) {
			EffectManager.addictionGoodsType addictionType = EffectManager.addictionGoodsType
					.valueOf(activity.getGoodsManager().getActiveAdditionGood()
							.getGoodType());
			switch (addictionType) {
			case Heater:
				touchNum /= 2;
				break;
			}
		}
	}

	@Override
	public void startEffect() {
		addTarget();
		// With FlyTruck the target is still added but no timer runs, so the player is never
		// stopped.
		if (!noEffect) {
			unregisterTimer();

			effectTimer = new TimerHandler(interval, true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler timeHandler) {
					if (!MainActivity.paused) {
						// Beyond the collision flag, the player's x must lie between the effect's
						// left edge minus a third of the player's width and its right edge minus
						// that third. When colliding outside that band neither branch runs and all
						// state is left as it was.
						if ((getCollision().onEffect && activity.getPlayer()
								.getPlayerTouchCounter() < touchNum)) {

							// artificial fix of collision
							if (activity.getPlayer().getX() > getEffectSprite()
									.getX()
									- activity.getPlayer().getPlayerSprite()
											.getWidth()
									/ 3
									&& activity.getPlayer().getX() < getEffectSprite()
											.getX()
											+ getEffectSprite().getWidth()
											- activity.getPlayer()
													.getPlayerSprite()
													.getWidth() / 3) {
								analizeNeedOfPost();

								playEffectSound();

								animateOnce();
								activity.getPlayer().setVelocity(0);

								editObjectSprite();
								activity.getPlayer().setOnEffect(true);
							}
						} else {

							// The counter is cleared only when contact ends; if contact lasts past
							// touchNum touches it is kept, so the player is not stopped again
							// until leaving.
							if (!getCollision().onEffect) {
								activity.getPlayer().setPlayerTouchCounter(0);
							}
							touchAnalizer = 0;
							animationReset();
							musicFlag = false;
							activity.getPlayer().setVelocity(oldVelocity);
							activity.getPlayer().setOnEffect(false);
						}
					}
					if (MainActivity.stop) {
						stopEffect();
					}
				}

			});
			registerTimer();
		}
	}

	@Override
	public void editObjectSprite() {

	}

	@Override
	public void playEffectSound() {
		if (!musicFlag) {
			activity.getSoundGameManager().playGameSound("frozeSound");
		}
		musicFlag = true;
	}

	@Override
	public void startAnimation() {

	}

	private void animateOnce() {
		if (!getEffectSprite().isAnimationRunning()) {
			getEffectSprite().animate(getSpriteAnimation());
		}
		// Runs every tick, so the animation stops once the tile reaches lastIndex and the sprite
		// stays on that frame.
		if (getEffectSprite().getCurrentTileIndex() == lastIndex) {
			getEffectSprite().stopAnimation();
		}
	}

	private void animationReset() {
		if (getEffectSprite().isAnimationRunning()) {
			getEffectSprite().stopAnimation();
		}
		if (getEffectSprite().getCurrentTileIndex() != 0)
			getEffectSprite().setCurrentTileIndex(0);
	}

	private void analizeNeedOfPost() {
		// Example: touchNum 4 and counter 1 leave 3; touchAnalizer 0 differs, so "Touch screen 3
		// times" is posted and 3 stored, and later ticks at counter 1 post nothing.
		if (touchAnalizer != touchNum
				- activity.getPlayer().getPlayerTouchCounter()) {
			if (activity.getProfile().isRussian()) {
				postTextOnColission("Нажми на экран "
						+ (touchNum
								- activity.getPlayer().getPlayerTouchCounter())
						+ " раза");
			} else {
				postTextOnColission("Touch screen "
						+ (touchNum
								- activity.getPlayer().getPlayerTouchCounter())
						+ " times");
			}
		}
		touchAnalizer = touchNum - activity.getPlayer().getPlayerTouchCounter();
	}
}
