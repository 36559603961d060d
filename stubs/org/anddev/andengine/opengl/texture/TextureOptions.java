// Stand-in for AndEngine's TextureOptions, written for this project: filtering is never applied.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions(false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	private final boolean mPreMultipyAlpha;

	private TextureOptions(boolean pPreMultiplyAlpha) {
		this.mPreMultipyAlpha = pPreMultiplyAlpha;
	}
}
