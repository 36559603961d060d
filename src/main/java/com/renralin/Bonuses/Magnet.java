/*
 * When switched on, this bonus remembers the player sprite's texture region and re-adds the player
 * sprite to the main scene. When switched off, it rebuilds the player sprite from that saved
 * region and adds it to the scene again.
 */
package com.renralin.Bonuses;

import com.renralin.Bonus;
import com.renralin.MainActivity;
import com.renralin.ParticleEffects.Stars;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Magnet extends Bonus {
	private TiledTextureRegion oldTexture;

	public Magnet() {
	}

	public Magnet(MainActivity iActivity) {
		activity = iActivity;
		bonusTexture = (activity.textureManager.animatedTextures[2]);
		animSpeed = 100;
		y = activity.getCameraHeight();
		velocity = 100;
		duration = 5;
		setBonusSprite(createBonusSprite(bonusTexture));
		setParticleEffect(new Stars(activity));
	}

	@Override
	public void bonusOn() {
		oldTexture = activity.getPlayer().getPlayerSprite()
				.getTextureRegion();
		activity.addSpriteToScene(activity.getPlayer().getPlayerSprite(),
				activity.getMainScene());
	}

	@Override
	public void bonusOff() {
		// oldTexture is set only in bonusOn, so bonusOff must follow a bonusOn on the same
		// instance.
		activity.getPlayer().setPlayerSprite(oldTexture);
		activity.addSpriteToScene(activity.getPlayer().getPlayerSprite(),
				activity.getMainScene());
	}

	@Override
	public void bonusListener() {

	}
}
