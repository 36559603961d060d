// Stand-in for AndEngine's IMenuItem, written for this project: an entity with an ID.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.IEntity;

public interface IMenuItem extends IEntity {
	public int getID();

	public float getWidth();

	public float getHeight();
}
