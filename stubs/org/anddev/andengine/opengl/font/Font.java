// Stand-in for AndEngine's Font, written for this project: no glyphs are rendered; text is
// measured by a fixed proportional rule (each character is 0.55 of the font size wide).
package org.anddev.andengine.opengl.font;

public class Font {
	private static final float CHARACTER_WIDTH_RATIO = 0.55f;
	private static final float LINE_HEIGHT_RATIO = 1.2f;

	private final float mSize;

	public Font(float pSize) {
		this.mSize = pSize;
	}

	public int getLineHeight() {
		return Math.round(this.mSize * LINE_HEIGHT_RATIO);
	}

	/** Width of the widest line of pText. */
	public int getStringWidth(String pText) {
		int widest = 0;
		for (String line : pText.split("\n", -1)) {
			widest = Math.max(widest, line.length());
		}
		return Math.round(widest * this.mSize * CHARACTER_WIDTH_RATIO);
	}
}
