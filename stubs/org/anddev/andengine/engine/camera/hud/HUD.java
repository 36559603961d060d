// Stand-in for AndEngine's HUD, written for this project: a scene over the camera's scene. It
// takes touches (before the scene) only while its camera is set.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
	public HUD() {
		this.setBackgroundEnabled(false);
	}
}
