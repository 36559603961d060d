// Stand-in for AndEngine's FontManager, written for this project: a registry of loaded fonts.
package org.anddev.andengine.opengl.font;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FontManager {
	private final List<Font> mFonts = new CopyOnWriteArrayList<Font>();

	public void loadFont(Font pFont) {
		this.mFonts.add(pFont);
	}

	public void loadFonts(Font... pFonts) {
		for (Font font : pFonts) {
			this.loadFont(font);
		}
	}
}
