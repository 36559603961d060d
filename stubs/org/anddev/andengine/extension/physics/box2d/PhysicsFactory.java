// Stand-in for AndEngine's Box2D extension PhysicsFactory, written for this project: bodies are
// placed at the shape's centre and sized from its scaled bounds, at 32 pixels a metre.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsFactory {
	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, Shape pShape, BodyType pBodyType, FixtureDef pFixtureDef) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidthScaled() / 2 / RATIO, pShape.getHeightScaled() / 2 / RATIO);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, box);
	}

	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, Shape pShape, BodyType pBodyType, FixtureDef pFixtureDef) {
		CircleShape circle = new CircleShape();
		circle.setRadius(pShape.getWidthScaled() / 2 / RATIO);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circle);
	}

	private static Body createBody(PhysicsWorld pPhysicsWorld, Shape pShape, BodyType pBodyType, FixtureDef pFixtureDef, com.badlogic.gdx.physics.box2d.Shape pBox2DShape) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// The centre comes from the unscaled position and size, while the fixture uses the scaled
		// size; AndEngine's factory uses the shape's scene centre.
		bodyDef.position.set((pShape.getX() + pShape.getWidth() / 2) / RATIO, (pShape.getY() + pShape.getHeight() / 2) / RATIO);
		bodyDef.angle = MathUtils.degreesToRadians * pShape.getRotation();
		// Holding the world's lock keeps createFixture out of a running step; AndEngine's factory
		// takes no lock.
		synchronized (pPhysicsWorld) {
			Body body = pPhysicsWorld.createBody(bodyDef);
			com.badlogic.gdx.physics.box2d.Shape previousShape = pFixtureDef.shape;
			pFixtureDef.shape = pBox2DShape;
			body.createFixture(pFixtureDef);
			pFixtureDef.shape = previousShape;
			pBox2DShape.dispose();
			return body;
		}
	}
}
