// Stand-in for AndEngine's Box2D extension PhysicsWorld, written for this project: a real gdx
// Box2D World, stepped by the seconds elapsed on each update, after which every registered
// connector moves its shape to its body. Body creation and destruction lock the world against a
// step running on the update thread.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public static final int VELOCITY_ITERATIONS_DEFAULT = 8;
	public static final int POSITION_ITERATIONS_DEFAULT = 8;

	static {
		Box2D.init();
	}

	private final World mWorld;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	private final int mVelocityIterations;
	private final int mPositionIterations;

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		this(pGravity, pAllowSleep, VELOCITY_ITERATIONS_DEFAULT, POSITION_ITERATIONS_DEFAULT);
	}

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		this.mWorld = new World(pGravity, pAllowSleep);
		this.mVelocityIterations = pVelocityIterations;
		this.mPositionIterations = pPositionIterations;
	}

	/**
	 * Locked against body creation and destruction mid-step; AndEngine's onUpdate takes no lock.
	 */
	@Override
	public synchronized void onUpdate(float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, this.mVelocityIterations, this.mPositionIterations);
		for (PhysicsConnector connector : this.mPhysicsConnectorManager) {
			connector.onUpdate();
		}
	}

	/**
	 * Does nothing here; AndEngine's PhysicsWorld resets its connectors and pending runnables.
	 */
	@Override
	public void reset() {
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return this.mPhysicsConnectorManager;
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectorManager.remove(pPhysicsConnector);
	}

	public synchronized Body createBody(BodyDef pBodyDef) {
		return this.mWorld.createBody(pBodyDef);
	}

	public synchronized void destroyBody(Body pBody) {
		this.mWorld.destroyBody(pBody);
	}

	public synchronized Iterator<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>();
		this.mWorld.getBodies(bodies);
		return bodies.iterator();
	}
}
