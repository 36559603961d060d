// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory, written for this project: the
// asset is opened and only its PNG header is read for the image size.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static final byte[] PNG_SIGNATURE = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' };

	private static volatile String sAssetBasePath = "";

	/**
	 * Any string is stored; AndEngine throws unless the path ends with a slash or has length zero.
	 */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTexturePositionX, int pTexturePositionY) {
		String path = sAssetBasePath + pAssetPath;
		// Only PNG assets are accepted here; AndEngine decodes any format Android's BitmapFactory
		// reads.
		int[] size = readPngSize(pContext, path);
		pBitmapTextureAtlas.checkTextureAtlasSourcePosition(pTexturePositionX, pTexturePositionY, size[0], size[1]);
		return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1], path);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTexturePositionX, int pTexturePositionY, int pTileColumns, int pTileRows) {
		String path = sAssetBasePath + pAssetPath;
		int[] size = readPngSize(pContext, path);
		pBitmapTextureAtlas.checkTextureAtlasSourcePosition(pTexturePositionX, pTexturePositionY, size[0], size[1]);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1], pTileColumns, pTileRows, path);
	}

	/** Width and height from the IHDR chunk: bytes 16..23 of the file, big-endian. */
	private static int[] readPngSize(Context pContext, String pPath) {
		try (InputStream in = pContext.getAssets().open(pPath)) {
			byte[] header = new byte[24];
			new DataInputStream(in).readFully(header);
			for (int i = 0; i < PNG_SIGNATURE.length; i++) {
				if (header[i] != PNG_SIGNATURE[i]) {
					throw new IllegalArgumentException("Not a PNG asset: " + pPath);
				}
			}
			int width = ((header[16] & 0xff) << 24) | ((header[17] & 0xff) << 16) | ((header[18] & 0xff) << 8) | (header[19] & 0xff);
			int height = ((header[20] & 0xff) << 24) | ((header[21] & 0xff) << 16) | ((header[22] & 0xff) << 8) | (header[23] & 0xff);
			return new int[] { width, height };
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to load asset: " + pPath, e);
		}
	}
}
