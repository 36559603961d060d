/*
 * Takes one texture from the texture manager by index and, on construction, attaches it as a
 * sprite at the origin of the main scene. destroyTarget detaches that same sprite again.
 */
package com.renralin;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BackGround {

	private TextureRegion texture;
	private Scene mainScene;
	private Sprite background;
	private Camera mCamera;

	BackGround(MainActivity iActivity, int textureNum) {
		texture = iActivity.textureManager.textures[textureNum];
		mCamera = iActivity.mCamera;
		mainScene = iActivity.getMainScene();
		background = new Sprite(0, 0, texture);
		addTarget(background);
	}

	
	/**
	 * Attaches whatever sprite it is given to the main scene, not only the background.
	 */
	public void addTarget(Sprite sprite) {
		this.mainScene.attachChild(sprite);
	}

	public void destroyTarget() {
		this.mainScene.detachChild(background);
	}

	public Sprite getBackGround() {
		return background;
	}
}
