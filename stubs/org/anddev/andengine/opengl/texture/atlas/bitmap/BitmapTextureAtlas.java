// Stand-in for AndEngine's BitmapTextureAtlas, written for this project: no pixels are kept; it
// records its size, its regions' places and whether the TextureManager has loaded it.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture.BitmapTextureFormat;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private volatile boolean mLoadedToHardware;

	public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		this(pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	/**
	 * Any size is accepted, and format and options are ignored; AndEngine requires power-of-two
	 * sizes and throws otherwise.
	 */
	public BitmapTextureAtlas(int pWidth, int pHeight, BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** Clears an area of the atlas on a device; here it only checks that the area fits. */
	public void addEmptyTextureAtlasSource(int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight) {
		this.checkTextureAtlasSourcePosition(pTexturePositionX, pTexturePositionY, pWidth, pHeight);
	}

	void checkTextureAtlasSourcePosition(int pX, int pY, int pWidth, int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > this.mWidth || pY + pHeight > this.mHeight) {
			throw new IllegalArgumentException("Source " + pWidth + "x" + pHeight + " at (" + pX + "," + pY
					+ ") does not fit in a " + this.mWidth + "x" + this.mHeight + " atlas");
		}
	}

	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}

	public void setLoadedToHardware(boolean pLoadedToHardware) {
		this.mLoadedToHardware = pLoadedToHardware;
	}
}
