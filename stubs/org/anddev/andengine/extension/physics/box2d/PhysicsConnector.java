// Stand-in for AndEngine's Box2D extension PhysicsConnector, written for this project: after each
// physics step it moves the shape so that the shape's centre sits on the body (32 pixels a metre)
// and turns it to the body's angle.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnector {
	private final Shape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(Shape pShape, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	public Shape getShape() {
		return this.mShape;
	}

	/**
	 * Called only by this stub's PhysicsWorld after each step; AndEngine's connector is an
	 * IUpdateHandler, and its pixel-to-metre ratio can be set, while here it is fixed at 32.
	 */
	void onUpdate() {
		if (this.mUpdatePosition) {
			Vector2 position = this.mBody.getPosition();
			this.mShape.setPosition(position.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getWidth() / 2,
					position.y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getHeight() / 2);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation(MathUtils.radiansToDegrees * this.mBody.getAngle());
		}
	}
}
