/*
 * Base for a collectible bonus that rises up the main scene. addTarget attaches the sprite, starts
 * its particle effects at the sprite's lower middle, halves the particles when the frame rate is
 * below 45 and starts the upward move. A touch plays a shrink animation, and caught is set when it
 * ends; finished is set when the move reaches the top. Subclasses supply bonusOn, bonusOff and
 * bonusListener. setParticleEffect must be called before addTarget, because particleEffectList
 * stays null until then.
 */
package com.renralin;

import java.util.LinkedList;
import java.util.Random;

import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public abstract class Bonus {
	protected TiledTextureRegion bonusTexture;
	protected AnimatedSprite bonusSprite;
	protected AnimatedSprite bonusSpriteIcon;
	protected float x;
	protected float y;
	protected float duration;
	protected float velocity;
	private boolean finished = false;
	private boolean caught = false;
	float activateTime;
	private String textOnColission = "";
	MoveYModifier mod;
	IModifier.IModifierListener modListener;
	private LinkedList<ParticleEffect> particleEffectList;
	public MainActivity activity;
	protected int animSpeed = 350;

	public void addTarget() {
		activity.addSpriteToScene(bonusSprite, activity.getMainScene());
		createParticle();
		checkParticleFps();
		moveUp();
	}

	/**
	 * Builds two sprites. The HUD icon uses a deep copy of the texture so that its animation
	 * frames run apart from the scene sprite. The scene sprite is placed at a random x inside the
	 * camera width and at this.y, and is registered as a touch area.
	 */
	public AnimatedSprite createBonusSprite(TiledTextureRegion bonusTexture) {
		bonusSpriteIcon = new AnimatedSprite(0, 0, bonusTexture.deepCopy());
		activity.getGameSceneManager().setDefaultScale(bonusSpriteIcon);
		bonusSpriteIcon.animate(animSpeed);

		bonusSprite = new AnimatedSprite(0, 0, bonusTexture) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					bonusCaught();

				}
				return true;
			}
		};
		activity.getGameSceneManager().setDefaultScale(bonusSprite);
		bonusSprite.animate(animSpeed);
		bonusSprite.setPosition(
				randomizeX((int) (activity.getCameraWidth() - bonusSprite
						.getWidth())), y);

		activity.getMainScene().registerTouchArea(bonusSprite);
		return bonusSprite;
	}

	/**
	 * Returns a value from 0 to max inclusive. With a camera 480 wide and a 64-pixel sprite, x
	 * lies between 0 and 416. If max is below 0, nextInt throws.
	 */
	public int randomizeX(int max) {
		Random rand = new Random();
		return rand.nextInt(max + 1);
	}

	public void addMoveModifier(float x, float y, AnimatedSprite target) {
		// Uses the full camera height whatever the start y: a height of 480 at velocity 120 gives
		// 4 seconds.
		// Moves from the current y up to 0.
		mod = new MoveYModifier(activity.getCameraHeight() / velocity, target.getY(), 0) {
		};
		modListener = new IModifier.IModifierListener() {
			@Override
			public void onModifierStarted(IModifier modifier, Object item) {
				finished = false;

			}

			@Override
			public void onModifierFinished(IModifier modifier, Object item) {
				finished = true;

			}
		};
		mod.addModifierListener(modListener);
		target.registerEntityModifier(mod);
	}

	/**
	 * Removes only the listener; the modifier itself stays registered on the sprite.
	 */
	public void removeMoveModifier() {
		if (modListener != null)
			mod.removeModifierListener(modListener);
	}

	public void moveUp() {
		addMoveModifier(x, y, bonusSprite);
	}

	public abstract void bonusListener();

	public abstract void bonusOn();

	public abstract void bonusOff();

	/**
	 * Acts only while the sprite has a parent, so a second call does nothing.
	 */
	public void removeBonusTexture() {
		if (bonusSprite.getParent() != null) {
			activity.deleteSpriteFromScene(bonusSprite,
					activity.getMainScene());

			for (ParticleEffect particleEffect : particleEffectList) {
				particleEffect.deleteEffectFromScene();
			}
			removeMoveModifier();
		}

	}

	// add bonus icon to HUD
	public void addBonusIconToHud() {
		activity.hud.setBonus(bonusSpriteIcon);
	}

	// remove bonus icon from HUD
	public void removeBonusIconFromHud() {
		activity.hud.removeBonus(bonusSpriteIcon);
	}

	public float getX() {
		return bonusSprite.getX();
	}

	public float getY() {
		return bonusSprite.getY();
	}

	public void setActivateTime(float time) {
		activateTime = time;
	}

	public float getActivateTime() {
		return activateTime;
	}

	public void bonusCaught() {
		// play sound
		// caught to true - to do next action in enemy manager
		// The first press takes the bonus off the touch areas, so it is caught once.
		activity.getMainScene().unregisterTouchArea(bonusSprite);
		// Shrinks from full size to nothing over one second. caught becomes true only when the
		// shrink ends, not at the moment of the touch.
		ScaleModifier scaleMod = new ScaleModifier(1, 1, 0);
		IModifier.IModifierListener modListener = new IModifier.IModifierListener() {

			@Override
			public void onModifierStarted(IModifier modifier, Object item) {
				activity.getSoundGameManager().playGameSound("bonusSound");

			}

			@Override
			public void onModifierFinished(IModifier modifier, Object item) {
				caught = true;
			}
		};
		scaleMod.addModifierListener(modListener);
		bonusSprite.registerEntityModifier(scaleMod);

	}

	public boolean isFinished() {

		return finished;
	}

	/**
	 * Marks the bonus finished without waiting for the move modifier.
	 */
	public void setFinished() {
		finished = true;
	}

	public boolean isCaught() {
		return caught;
	}

	private Bonus returnThis() {
		return this;
	}

	public void stopBonus() {
		removeBonusTexture();
	}

	public AnimatedSprite getBonusSprite() {
		return bonusSprite;
	}

	protected void setBonusSprite(AnimatedSprite bonusSprite) {
		this.bonusSprite = bonusSprite;
	}

	// create particle for bonus
	private void createParticle() {
		// Each effect starts at the sprite's horizontal centre and bottom edge.
		for (ParticleEffect particleEffect : particleEffectList) {
			particleEffect.createParticle(bonusSprite.getX()
					+ (bonusSprite.getWidth() / 2), bonusSprite.getY()
					+ bonusSprite.getHeight());
			particleEffect.addEffectToScene(activity.getMainScene());
		}

	}

	public LinkedList<ParticleEffect> getParticleEffectList() {
		return particleEffectList;
	}

	public void setParticleEffect(ParticleEffect particleEffect) {
		if (particleEffectList == null)
			particleEffectList = new LinkedList<ParticleEffect>();
		particleEffectList.add(particleEffect);
	}

	// halve the particles when the frame rate is low
	private void checkParticleFps() {
		// This check runs on every addTarget, so each showing under 45 fps halves the maximum
		// again: 200 becomes 100, then 50.
		if (activity.getFpsLogger().getFPS() < 45) {
			for (ParticleEffect particleEffect : particleEffectList) {
				particleEffect
						.setParticlesMaximum((particleEffect
								.getParticlesMaximum() / 2));
			}
		}
	}

}
