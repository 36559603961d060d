/*
 * Groups a Box2D body with its animated sprite and an active flag.
 */
package com.renralin;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Treasure {
	
	public Body body;
	public AnimatedSprite texture;
	public boolean active;
	
}
