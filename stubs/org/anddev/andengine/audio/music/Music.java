// Stand-in for AndEngine's Music, written for this project: nothing is heard. play() marks it
// playing until pause() or stop(); the track's length is not known, so it does not end by itself.
package org.anddev.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private volatile boolean mPlaying;
	private volatile boolean mLooping;
	private volatile float mVolume = 1.0f;

	Music(String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setVolume(float pVolume) {
		this.mVolume = pVolume;
	}

	public float getVolume() {
		return this.mVolume;
	}
}
