// Stand-in for AndEngine's Music, written for this project: nothing is heard. play() marks it
// playing until pause(), or until the track's length has passed when it does not loop.
package org.anddev.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private volatile boolean mPlaying;
	private volatile boolean mLooping;
	private volatile float mVolume = 1.0f;
	private final long mLengthMillis;
	private volatile long mEndMillis;

	Music(String pAssetPath, long pLengthMillis) {
		this.mAssetPath = pAssetPath;
		this.mLengthMillis = pLengthMillis;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public void play() {
		this.mEndMillis = System.currentTimeMillis() + this.mLengthMillis;
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		// AndEngine's Music asks its MediaPlayer here; this stub instead compares the wall clock
		// with the end time that play() set.
		return this.mPlaying && (this.mLooping || System.currentTimeMillis() < this.mEndMillis);
	}

	public void setLooping(boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(float pVolume) {
		this.mVolume = pVolume;
	}

	public float getVolume() {
		return this.mVolume;
	}
}
