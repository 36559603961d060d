// Stand-in for AndEngine's SoundManager, written for this project: the list of created Sounds.
package org.anddev.andengine.audio.sound;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SoundManager {
	private final List<Sound> mSounds = new CopyOnWriteArrayList<Sound>();

	void add(Sound pSound) {
		this.mSounds.add(pSound);
	}

	public List<Sound> getSounds() {
		return this.mSounds;
	}
}
