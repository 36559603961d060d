// Stand-in for AndEngine's MusicFactory, written for this project: the asset must exist and is
// opened and closed; it is not decoded.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static volatile String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		String path = sAssetBasePath + pAssetPath;
		pContext.getAssets().open(path).close();
		Music music = new Music(path);
		pMusicManager.add(music);
		return music;
	}
}
