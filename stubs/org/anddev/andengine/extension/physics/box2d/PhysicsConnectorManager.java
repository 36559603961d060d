// Stand-in for AndEngine's Box2D extension PhysicsConnectorManager, written for this project: the
// registered connectors, safe to read from another thread.
package org.anddev.andengine.extension.physics.box2d;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.shape.Shape;

/**
 * AndEngine's manager is a plain ArrayList; this copy-on-write list allows iteration during
 * changes.
 */
public class PhysicsConnectorManager extends CopyOnWriteArrayList<PhysicsConnector> {
	private static final long serialVersionUID = 1L;

	public PhysicsConnector findPhysicsConnectorByShape(Shape pShape) {
		for (PhysicsConnector connector : this) {
			if (connector.getShape() == pShape) {
				return connector;
			}
		}
		return null;
	}
}
