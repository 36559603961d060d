// Stand-in for AndEngine's AccelerometerData, written for this project: the three values of one
// accelerometer event, as the sensor reported them.
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
	private final float mX;
	private final float mY;
	private final float mZ;

	public AccelerometerData(float pX, float pY, float pZ) {
		this.mX = pX;
		this.mY = pY;
		this.mZ = pZ;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
