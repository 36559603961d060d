// Stand-in for AndEngine's Camera, written for this project: the size of the visible part of the
// scene (it never moves or zooms here) and the HUD shown over it.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float mWidth;
	private final float mHeight;
	private volatile HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		// Unlike AndEngine's Camera, this stub drops pX and pY, its bounds' minimum.
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	/** Also sets the HUD's camera to this one, which is what lets it take touches. */
	public void setHUD(HUD pHUD) {
		this.mHUD = pHUD;
		if (pHUD != null) {
			pHUD.setCamera(this);
		}
	}
}
