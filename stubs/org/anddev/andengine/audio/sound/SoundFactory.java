// Stand-in for AndEngine's SoundFactory, written for this project: the asset must exist and is
// opened and closed; it is not decoded.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static volatile String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		String path = sAssetBasePath + pAssetPath;
		pContext.getAssets().open(path).close();
		Sound sound = new Sound(path);
		pSoundManager.add(sound);
		return sound;
	}
}
