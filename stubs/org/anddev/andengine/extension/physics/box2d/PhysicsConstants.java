// Stand-in for AndEngine's Box2D extension PhysicsConstants, written for this project.
package org.anddev.andengine.extension.physics.box2d;

public interface PhysicsConstants {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
