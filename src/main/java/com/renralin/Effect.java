/*
 * Base for one visual effect: it holds an animated sprite or a static one, an engine timer, and
 * animation settings, while subclasses supply the start, sound and object-sprite behaviour.
 * activity and effectTimer are never assigned in this class, so a subclass must set them.
 * createEffectSprite must run before addTarget, startAnimation or setEffectSpritePosition, because
 * each of them uses effectSprite.
 */
package com.renralin;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class Effect {

    protected float interval = 0.1f;

    protected AnimatedSprite effectSprite;
    protected Sprite staticEffectSprite;
    protected TimerHandler effectTimer;
    protected int objectSpriteAnimation;
    protected int spriteAnimation;
    protected MainActivity activity;
    private String type;
    protected CollisionCheck collision;

    public abstract void startEffect();

    public abstract void playEffectSound();

    public abstract void editObjectSprite();

    /**
     * Removes only effectSprite from the main scene, so a sprite given through
     * setEffectSprite(Sprite) stays attached; the timer is then unregistered from the engine.
     */
    public void stopEffect() {
        activity.deleteSpriteFromScene(this.effectSprite,
                activity.getMainScene());
        activity.getEngine().unregisterUpdateHandler(effectTimer);
    }

    /**
     * Also caches the activity's collision checker, so getCollision returns null until this has
     * run.
     */
    public void createEffectSprite(TiledTextureRegion effectTextures) {
        this.effectSprite = new AnimatedSprite(0, 0, effectTextures);
        this.collision = activity.getCollision();
    }

    public void setEffectSprite(AnimatedSprite sprite) {
        effectSprite = sprite;
    }

    public void setEffectSprite(Sprite sprite) {
        staticEffectSprite = sprite;
    }

    public AnimatedSprite getEffectSprite() {
        return effectSprite;
    }

    /**
     * Prefers the animated sprite, falls back to the static one when no animated sprite is set,
     * and returns null when neither is set.
     */
    public Entity getEffectEntity(){
        return (effectSprite == null) ? staticEffectSprite : effectSprite;
    }

    public void setEffectSpritePosition(float x, float y) {
        effectSprite.setPosition(x, y);
    }

    public void addTarget() {
        // The animation starts before the sprite is attached, so the sprite is already animating
        // when it first appears.
        startAnimation();
        activity.getMainScene().attachChild(effectSprite);
    }

    public void startAnimation() {
        effectSprite.animate(spriteAnimation);
    }

    public TimerHandler getEffectTimer() {
        return effectTimer;
    }

    public CollisionCheck getCollision() {
        return this.collision;
    }

    public void registerTimer() {
        activity.getEngine().registerUpdateHandler(effectTimer);
    }

    public void unregisterTimer() {
        if (effectTimer != null)
            activity.getEngine().unregisterUpdateHandler(effectTimer);
    }

    public void setObjectSpriteAnimation(int animation) {
        this.objectSpriteAnimation = animation;
    }

    public void setSpriteAnimation(int animation) {
        this.spriteAnimation = animation;
    }

    public int getSpriteAnimation() {
        return this.spriteAnimation;
    }


    /**
     * An empty string posts nothing; a null string throws from equals.
     */
    public void postTextOnColission ( String text ) {
        if ( text.equals("") ) {
            return;
        }
        activity.getMainScene().setTextOnLevel( text );
        activity.getMainScene().postTextOnLevel();
    }

    public void setType( String newType ) { type = newType; }
    public String getType() { return type; }
}
