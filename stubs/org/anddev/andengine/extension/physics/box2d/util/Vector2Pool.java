// Stand-in for AndEngine's Box2D extension Vector2Pool, written for this project: a thread-safe
// pool of reusable Vector2s.
package org.anddev.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

public class Vector2Pool {
	private static final ArrayDeque<Vector2> POOL = new ArrayDeque<Vector2>();

	public static synchronized Vector2 obtain() {
		Vector2 vector = POOL.poll();
		return vector == null ? new Vector2() : vector;
	}

	public static Vector2 obtain(float pX, float pY) {
		return obtain().set(pX, pY);
	}

	public static synchronized void recycle(Vector2 pVector2) {
		POOL.push(pVector2);
	}
}
