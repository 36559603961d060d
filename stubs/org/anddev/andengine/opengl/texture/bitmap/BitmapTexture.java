// Stand-in for AndEngine's BitmapTexture, written for this project: only the pixel format enum is used.
package org.anddev.andengine.opengl.texture.bitmap;

public abstract class BitmapTexture {
	public enum BitmapTextureFormat {
		/**
		 * AndEngine's enum also has RGB_565, RGBA_4444 and A_8.
		 */
		RGBA_8888
	}
}
