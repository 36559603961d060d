// Stand-in for AndEngine's EngineOptions, written for this project: what the engine is built with.
// Screen, sound and music options are accepted but unused, since nothing is rendered or heard.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public EngineOptions setNeedsSound(boolean pNeedsSound) {
		return this;
	}

	public EngineOptions setNeedsMusic(boolean pNeedsMusic) {
		return this;
	}

	public static enum ScreenOrientation {
		LANDSCAPE
	}
}
