package com.renralin;

import org.anddev.andengine.engine.handler.IUpdateHandler;

//loading of accelerometer data and moving player truck
public class AccelerometerListener implements IUpdateHandler {

	MainActivity activity;

	public AccelerometerListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onUpdate(float secondsElapsed) {
		// Moves only while neither stopped nor paused, and only once both the player and its
		// sprite exist.
		if (!MainActivity.stop && !MainActivity.paused
				&& activity.getPlayer() != null
				&& activity.getPlayer().getPlayerSprite() != null) {

			activity.getPlayer().updatePosition(); // function that move player
		}
	}

	public void reset() {
	}

}
