// Stand-in for AndEngine's Sound, written for this project: nothing is heard; plays are counted.
package org.anddev.andengine.audio.sound;

import java.util.concurrent.atomic.AtomicInteger;

public class Sound {
	private final String mAssetPath;
	private volatile float mVolume = 1.0f;
	private final AtomicInteger mPlayCount = new AtomicInteger();

	Sound(String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public void play() {
		this.mPlayCount.incrementAndGet();
	}

	/**
	 * AndEngine's Sound keeps no play count; only this stub does.
	 */
	public int getPlayCount() {
		return this.mPlayCount.get();
	}

	public void setVolume(float pVolume) {
		this.mVolume = pVolume;
	}

	public float getVolume() {
		return this.mVolume;
	}
}
