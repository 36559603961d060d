/*
 * Overlays a fog sprite on the main scene and keeps reapplying one transparency level on a
 * repeating timer while the game is not paused. The constructor picks that level from the player's
 * active truck and addition goods. startEffect must then run to show the sprite and start the
 * timer, and stopEffect removes both.
 */
package com.renralin.Effects;

import com.renralin.Effect;
import com.renralin.EffectManager;
import com.renralin.MainActivity;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.Sprite;

public class Fog extends Effect {

	Sprite fogEffect;
	/**
	 * Transparency applied on each tick; starts fully opaque at 1 and may be lowered by the goods
	 * checks below.
	 */
	float transp = 1;

	public Fog() {

	}

	public Fog(MainActivity activity) {
		this.activity = activity;
		setType("fog");
		fogEffect = new Sprite(0, 0, activity.textureManager.textures[51]);
		setEffectSprite(fogEffect);

		EffectManager.truckGoodsType truckType = EffectManager.truckGoodsType.valueOf(activity
				.getGoodsManager().getActiveTruckGood().getGoodType());
		// Worked values: MagicTruck alone gives 0.5, a Lamp with any other truck gives 0.5, and a
		// Lamp with MagicTruck gives 0; other constants leave 1. valueOf throws
		// IllegalArgumentException for a name outside the enum.
		switch (truckType) {
		case MagicTruck:
			transp /= 2;
			break;
		}
		if (activity.getGoodsManager().getActiveAdditionGood() != null) {
			EffectManager.addictionGoodsType addictionType = EffectManager.addictionGoodsType
					.valueOf(activity.getGoodsManager().getActiveAdditionGood()
							.getGoodType());
			switch (addictionType) {
			case Lamp:
				if (activity.getGoodsManager().getActiveTruckGood()
						.getGoodType().equals("MagicTruck"))
					transp = 0;
				else
					transp /= 2;
				break;
			}
		}
	}

	@Override
	public void startEffect() {
		activity.addSpriteToScene(fogEffect, activity.getMainScene());
		// Drops any earlier timer first, so calling startEffect again does not leave two timers
		// applying the fog.
		unregisterTimer();
		effectTimer = new TimerHandler(interval, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler timeHandler) {

				// Only the transparency call is skipped while paused; the stop check below still
				// runs.
				if (!MainActivity.paused) {
					activity.makeSpriteTransparate(fogEffect, transp);
				}
				if (MainActivity.stop) {
					stopEffect();
				}
			}
		});
		registerTimer();
	}

	@Override
	public void stopEffect() {
		activity.deleteSpriteFromScene(fogEffect, activity.getMainScene());
		activity.getEngine().unregisterUpdateHandler(effectTimer);
	}

	@Override
	public void editObjectSprite() {
	}

	@Override
	public void playEffectSound() {

	}
}
