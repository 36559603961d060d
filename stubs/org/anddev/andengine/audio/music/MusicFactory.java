// Stand-in for AndEngine's MusicFactory, written for this project: the asset must exist; it is
// not decoded, only its Ogg pages are read for the track's length.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MusicFactory {
	private static volatile String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		String path = sAssetBasePath + pAssetPath;
		InputStream in = pContext.getAssets().open(path);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
		in.close();
		Music music = new Music(path, lengthMillis(bytes.toByteArray()));
		pMusicManager.add(music);
		return music;
	}

	/** An Ogg Vorbis track's length: the last page's granule position over the sample rate. */
	private static long lengthMillis(byte[] pOgg) {
		String text = new String(pOgg, StandardCharsets.ISO_8859_1);
		int header = text.indexOf("\u0001vorbis");
		int lastPage = text.lastIndexOf("OggS");
		if (header < 0 || lastPage < 0) return 0;
		long rate = readLittleEndian(pOgg, header + 12, 4);
		return rate == 0 ? 0 : readLittleEndian(pOgg, lastPage + 6, 8) * 1000 / rate;
	}

	private static long readLittleEndian(byte[] pBytes, int pOffset, int pCount) {
		long value = 0;
		for (int i = pCount - 1; i >= 0; i--) value = (value << 8) | (pBytes[pOffset + i] & 0xff);
		return value;
	}
}
