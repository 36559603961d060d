// Stand-in for AndEngine's CameraScene, written for this project: a scene tied to a camera. The
// camera is the identity here, so scene and camera coordinates are the same.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	private volatile Camera mCamera;

	public CameraScene() {
		this(null);
	}

	public CameraScene(Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public void setCamera(Camera pCamera) {
		this.mCamera = pCamera;
	}
}
