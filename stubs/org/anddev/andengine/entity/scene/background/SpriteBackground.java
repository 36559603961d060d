// Stand-in for AndEngine's SpriteBackground, written for this project: a sprite drawn behind a
// scene (it is not ticked, and it is not a child of the scene).
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) {
		this.mSprite = pSprite;
	}

	public Sprite getSprite() {
		return this.mSprite;
	}
}
