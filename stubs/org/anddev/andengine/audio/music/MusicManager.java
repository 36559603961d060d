// Stand-in for AndEngine's MusicManager, written for this project: the list of created Music.
package org.anddev.andengine.audio.music;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicManager {
	private final List<Music> mMusics = new CopyOnWriteArrayList<Music>();

	void add(Music pMusic) {
		this.mMusics.add(pMusic);
	}

	public List<Music> getMusics() {
		return this.mMusics;
	}
}
