// Stand-in for AndEngine's AccelerometerData, written for this project: the x value of one
// accelerometer event, as the sensor reported it.
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
	/**
	 * AndEngine's data also holds y and z.
	 */
	private final float mX;

	public AccelerometerData(float pX) {
		this.mX = pX;
	}

	public float getX() {
		return this.mX;
	}
}
