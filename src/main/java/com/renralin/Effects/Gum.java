/*
 * Places an animated obstacle at a random spot on the bottom edge that stops the player on contact
 * until they have touched the screen a set number of times. A repeating timer checks each tick: in
 * contact it posts the remaining-touch count, starts the animation and holds it on its second
 * frame, and zeroes the player's speed. Once contact ends or enough touches are made, it resets
 * animation and message state and restores the speed saved at construction. Only the active truck
 * good changes the rules here.
 */
package com.renralin.Effects;

import com.renralin.Effect;
import com.renralin.EffectManager;
import com.renralin.MainActivity;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class Gum extends Effect {

	private int touchAnalizer;
	/**
	 * Touches needed to get free; PunkTruck halves it to 2 by integer division.
	 */
	private int touchNum = 4;
	private boolean noEffect = false;
	private boolean musicFlag = false;
	/**
	 * Frame on which the one-shot animation is held.
	 */
	private int lastIndex = 1;
	/**
	 * Player speed at construction, restored on every tick without contact.
	 */
	private float oldVelocity;

	public Gum() {

	}

	public Gum(MainActivity activity) {
		this.activity = activity;
		setType("gum");

		createEffectSprite(activity.textureManager.animatedTextures[39]);// gum
		// creating gum sprite
		setSpriteAnimation(100);
		// x is random in [0, camera width − sprite width); y puts the sprite's bottom on the
		// screen's bottom edge.
		setEffectSpritePosition((float) (Math.random() * (activity
				.getCameraWidth() - getEffectSprite().getWidth())),
				activity.getCameraHeight() - getEffectSprite().getHeight());

		oldVelocity = activity.getPlayer().getVelocity();

		EffectManager.truckGoodsType truckType = EffectManager.truckGoodsType.valueOf(activity
				.getGoodsManager().getActiveTruckGood().getGoodType());
		switch (truckType) {
		case PunkTruck:
			touchNum /= 2;
			break;
		case FlyTruck:
			noEffect = true;
			break;
		}
	}

	@Override
	public void startEffect() {
		addTarget();
		// With FlyTruck only the target is added and no timer runs, so the player is never
		// stopped.
		if (!noEffect) {
			unregisterTimer();

			effectTimer = new TimerHandler(interval, true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler timeHandler) {
					if (!MainActivity.paused) {
						// Contact also requires the player's x between the effect's left edge
						// minus a third of the player's width and its right edge minus that third;
						// colliding outside that band runs neither branch.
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

								animateOnce();
								activity.getPlayer().setVelocity(0);

								editObjectSprite();
								activity.getPlayer().setOnEffect(true);
							}
						} else {

							// Clearing the counter only after contact ends keeps a player who has
							// reached touchNum from being stopped again while still overlapping.
							if (!getCollision().onEffect) {
								activity.getPlayer().setPlayerTouchCounter(0);
							}
							touchAnalizer = 0;
							musicFlag = false;
							animationReset();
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
			activity.getSoundGameManager().playGameSound("gumSound");
		}
		musicFlag = true;
	}

	@Override
	public void startAnimation() {

	}

	private void animateOnce() {
		// The sound is requested only when the animation is started, and musicFlag holds it to
		// once per contact until the reset branch clears it.
		if (!getEffectSprite().isAnimationRunning()) {
			playEffectSound();
			getEffectSprite().animate(getSpriteAnimation());
		}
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
		// Example: touchNum 2 and counter 1 leave 1; touchAnalizer 0 differs, so "Touch screen 1
		// times" is posted and 1 stored until the count changes.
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
