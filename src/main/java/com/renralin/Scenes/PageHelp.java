/*
 * Base for help pages that expose a rectangle and refresh themselves through update.
 */
package com.renralin.Scenes;

import org.anddev.andengine.entity.primitive.Rectangle;

public abstract class PageHelp {

	protected Rectangle rect;
	
	public Rectangle getRect() {
		return rect;
	}
	
	public abstract void update();
	
}
