// Stand-in for AndEngine's BaseGameActivity, written for this project: builds the engine in
// onCreate, loads the game on the first onResume (onLoadResources, onLoadScene, onLoadComplete,
// all on the UI thread before the engine ticks), then starts the engine; onPause stops it and
// onDestroy ends its update thread. The content view is a plain View passing touches to the engine.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	private boolean mGameLoaded;
	private SensorEventListener mAccelerometerSensorListener;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		this.setContentView(new RenderView(this, this.mEngine));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameLoaded) {
			this.onLoadResources();
			final Scene scene = this.onLoadScene();
			this.mEngine.setScene(scene);
			this.mGameLoaded = true;
			this.onLoadComplete();
		}
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.disableAccelerometerSensor();
		this.mEngine.interruptUpdateThread();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	/**
	 * Sends each accelerometer event to pAccelerometerListener (on the thread the sensor reports
	 * on). Returns false when the device has no accelerometer.
	 */
	public boolean enableAccelerometerSensor(final IAccelerometerListener pAccelerometerListener) {
		final SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		this.disableAccelerometerSensor();
		this.mAccelerometerSensorListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent pEvent) {
				pAccelerometerListener.onAccelerometerChanged(new AccelerometerData(pEvent.values[0]));
			}

			@Override
			public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
			}
		};
		sensorManager.registerListener(this.mAccelerometerSensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		return true;
	}

	public void disableAccelerometerSensor() {
		if (this.mAccelerometerSensorListener != null) {
			final SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
			sensorManager.unregisterListener(this.mAccelerometerSensorListener);
			this.mAccelerometerSensorListener = null;
		}
	}

	/**
	 * Only forwards touches and draws nothing, unlike AndEngine's RenderSurfaceView, which renders
	 * the scene with OpenGL.
	 */
	private static class RenderView extends View {
		private final Engine mEngine;

		RenderView(Context pContext, Engine pEngine) {
			super(pContext);
			this.mEngine = pEngine;
		}

		@Override
		public boolean onTouchEvent(MotionEvent pMotionEvent) {
			return this.mEngine.onTouch(this, pMotionEvent);
		}
	}
}
