// Stand-in for AndEngine's IAccelerometerListener, written for this project.
package org.anddev.andengine.sensor.accelerometer;

public interface IAccelerometerListener {
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData);
}
