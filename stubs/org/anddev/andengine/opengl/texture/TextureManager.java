// Stand-in for AndEngine's TextureManager, written for this project: load and unload requests are
// queued from any thread and applied in order by updateTextures on the engine's update thread.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final List<BitmapTextureAtlas> mTexturesToChange = new ArrayList<BitmapTextureAtlas>();
	private final List<Boolean> mChangesToLoaded = new ArrayList<Boolean>();

	/**
	 * Always returns true and queues even a repeat; AndEngine returns false for a texture it
	 * already manages.
	 */
	public boolean loadTexture(BitmapTextureAtlas pTexture) {
		this.queue(pTexture, true);
		return true;
	}

	public void loadTextures(BitmapTextureAtlas... pTextures) {
		for (BitmapTextureAtlas texture : pTextures) {
			this.queue(texture, true);
		}
	}

	public boolean unloadTexture(BitmapTextureAtlas pTexture) {
		this.queue(pTexture, false);
		return true;
	}

	private synchronized void queue(BitmapTextureAtlas pTexture, boolean pLoad) {
		this.mTexturesToChange.add(pTexture);
		this.mChangesToLoaded.add(pLoad);
	}

	/** Applies the queued requests; the engine calls this at the start of every tick. */
	public synchronized void updateTextures() {
		for (int i = 0; i < this.mTexturesToChange.size(); i++) {
			this.mTexturesToChange.get(i).setLoadedToHardware(this.mChangesToLoaded.get(i));
		}
		this.mTexturesToChange.clear();
		this.mChangesToLoaded.clear();
	}
}
