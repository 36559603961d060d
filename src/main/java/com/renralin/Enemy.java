/*
 * Base for a falling enemy: a subclass sets the texture and velocity, createEnemySprite builds an
 * animated sprite at a random x on the top edge, and addTarget attaches it and starts the fall.
 * The fall is a MoveYModifier from the sprite's current y to the camera height, timed from the
 * velocity, and its listener keeps the finished flag. The caught, spawned and near-collision flags
 * can only be set to true here. Position and size queries all read the sprite, so they fail after
 * finalizeEnemySprite.
 */
package com.renralin;

import java.util.Random;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public abstract class Enemy {
    private TiledTextureRegion enemyTexture;
    private AnimatedSprite enemySprite;
    protected float x, y;
    private boolean spawned;
    private int enemyCost;
    private boolean onEffect;

    /**
     * Vmax and Vmin are only reported by the getters; setEnemyVelocity does not clamp to them.
     */
    protected final float Vmax = 500;
    protected final float Vmin = 80;
    private float velocity;
    private float duration;
    private float effectTime;

    private boolean finished = false;
    private boolean caught = false;
    private boolean nearCollision = false;

    private String textOnCaught = "";

    public int type;

    MoveYModifier mod;
    IModifier.IModifierListener modListener;

    protected int animSpeed = 100;
    protected MainActivity activity;

    public abstract void addictDetails();

    public void addTarget() {
        activity.getMainScene().attachChild(enemySprite);
        fallDown();
    }

    public AnimatedSprite createEnemySprite() {
        // deepCopy gives this sprite its own texture region, so its animation frame does not
        // change other enemies that share the texture.
        enemySprite = new AnimatedSprite(0, 0, enemyTexture.deepCopy());
        // set sprite scale if needed;
        activity.getGameSceneManager().setDefaultScale(enemySprite);

        // x runs from 0 to camera width minus texture width: with a camera width of 1280 and a
        // 100-pixel texture, x falls between 0 and 1180.
        enemySprite.setPosition(randomizeX((int) (activity.mCamera.getWidth() - enemyTexture.getWidth())), 0);
        enemySprite.animate(animSpeed);

        return enemySprite;
    }

    public int randomizeX(int max) {
        Random rand = new Random();
        // nextInt(max + 1) makes max itself reachable; a negative max, which comes from a texture
        // wider than the camera, makes nextInt throw.
        return rand.nextInt(max + 1);
    }

    public void addRotationModifier(Entity target) {
        // One full turn over seven seconds, not repeated.
        RotationModifier rMod = new RotationModifier(7, 0, -360);
        target.registerEntityModifier(rMod);
    }

    public void addMoveModifier(AnimatedSprite target) {
        if (mod != null) {
            // removeMoveModifier clears every modifier on enemySprite, rotation included, not only
            // the previous move.
            removeMoveModifier();
        }

        mod = new MoveYModifier(duration, target.getY(), activity.getCameraHeight());
        modListener = new IModifier.IModifierListener() {
            @Override
            public void onModifierStarted(IModifier pModifier, Object pItem) {
                // Reset on start so that a fall restarted after finishing reports unfinished
                // again.
                Enemy.this.finished = false;
            }

            @Override
            public void onModifierFinished(IModifier pModifier, Object pItem) {
                Enemy.this.finished = true;
            }
        };
        mod.addModifierListener(modListener);
        target.registerEntityModifier(mod);
    }

    public void removeMoveModifier() {
        enemySprite.clearEntityModifiers();
    }

    public void fallDown() {
        if (getY() <= 0) {
            // Duration is the remaining distance over velocity: a camera height of 720 and a
            // velocity of 80 give 9 s from the top, and 4.5 s from y = 360.
            setDuration(activity.getCameraHeight() / getEnemyVelocity());
        } else {
            setDuration((activity.getCameraHeight() - getY()) / getEnemyVelocity());
        }
        addMoveModifier(getEnemySprite());
        // addictDetails runs after the move modifier is registered, so the subclass hook sees the
        // fall already set up.
        addictDetails();
    }

    public float getX() {
        return enemySprite.getX();
    }

    public float getY() {
        return enemySprite.getY();
    }

    public void setNewPosition(float x, float y) {
        enemySprite.setPosition(x, y);
    }

    public float getEnemyWidth() {
        return enemySprite.getWidth();
    }

    public float getEnemyHeight() {
        return enemySprite.getHeight();
    }

    public float getEnemyVelocity() {
        return velocity;
    }

    public void setEnemyVelocity(float newVel) {
        velocity = newVel;
    }

    public AnimatedSprite getEnemySprite() {
        return enemySprite;
    }

    protected void setEnemyTexture(TiledTextureRegion texture) {
        enemyTexture = texture;

    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished() {
        finished = true;
    }

    public boolean isCaught() {
        return caught;
    }

    public void enemyCaught() {
        caught = true;
    }

    public void setSpawned() {
        spawned = true;
    }

    public boolean getSpawned() {
        return spawned;
    }

    public void setNearCollision() {
        nearCollision = true;
    }

    public boolean isNearCollision() {
        return nearCollision;
    }

    public void setEnemyCost(int cost) {
        enemyCost = cost;
    }

    public int getEnemyCost() {
        return enemyCost;
    }

    public float getMaxVelocity() {
        return Vmax;
    }

    public float getMinVelocity() {
        return Vmin;
    }

    public void setOnEffect(boolean flag) {
        onEffect = flag;
    }

    public boolean isOnEffect() {
        return onEffect;
    }

    public void setEffectTime(float time) {
        effectTime = time;
    }

    public float getEffectTime() {
        return effectTime;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    public void setTextOnCaught(String text) {
        this.textOnCaught = text;
    }

    public void postTextOnCaught() {
        if (textOnCaught.equals("")) {
            return;
        }

        activity.getMainScene().setTextOnLevel(textOnCaught);
        activity.getMainScene().postTextOnLevel();
    }

    /**
     * After this, every getter that reads the sprite throws a NullPointerException.
     */
    public void finalizeEnemySprite() {
        this.enemySprite = null;
    }

    public Enemy(){
    }
}
