// Stand-in for AndEngine's FontFactory, written for this project: the font asset must exist and is
// opened and closed; its glyphs are not read.
package org.anddev.andengine.opengl.font;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
	private static volatile String sAssetBasePath = "";

	/**
	 * Any string is stored; AndEngine throws unless the path ends with a slash or has length zero.
	 */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(BitmapTextureAtlas pTexture, Context pContext, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		String path = sAssetBasePath + pAssetPath;
		try {
			pContext.getAssets().open(path).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to load font asset: " + path, e);
		}
		return new Font(pSize);
	}
}
