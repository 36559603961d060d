// Stand-in for AndEngine's TiledTextureRegion, written for this project: a region split into
// columns x rows tiles, with a current tile (row by row from the top left).
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;
	private volatile int mCurrentTileIndex;

	public TiledTextureRegion(BitmapTextureAtlas pTexture, int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight, int pTileColumns, int pTileRows, String pAssetPath) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight, pAssetPath);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	public int getTileWidth() {
		return this.mWidth / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.mHeight / this.mTileRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	/**
	 * Any index is stored; AndEngine ignores an index at or past the tile count.
	 */
	public void setCurrentTileIndex(int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public TiledTextureRegion deepCopy() {
		TiledTextureRegion copy = new TiledTextureRegion(this.mTexture, this.mTexturePositionX, this.mTexturePositionY, this.mWidth, this.mHeight, this.mTileColumns, this.mTileRows, this.mAssetPath);
		copy.mCurrentTileIndex = this.mCurrentTileIndex;
		return copy;
	}
}
