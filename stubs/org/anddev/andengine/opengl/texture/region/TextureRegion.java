// Stand-in for AndEngine's TextureRegion, written for this project: a rectangle of an atlas,
// remembering the asset it was made from.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
	protected final BitmapTextureAtlas mTexture;
	protected final int mTexturePositionX;
	protected final int mTexturePositionY;
	protected final int mWidth;
	protected final int mHeight;
	protected final String mAssetPath;

	public TextureRegion(BitmapTextureAtlas pTexture, int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight, String pAssetPath) {
		this.mTexture = pTexture;
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mAssetPath = pAssetPath;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** The asset the region was made from, base path included, e.g. "gfx/button.png". */
	public String getAssetPath() {
		return this.mAssetPath;
	}
}
