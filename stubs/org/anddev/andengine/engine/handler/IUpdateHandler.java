// Stand-in for AndEngine's IUpdateHandler, written for this project: called once per engine tick.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
