// Stand-in for AndEngine's ChangeableText, written for this project: a Text whose string can be
// changed, holding at most the initial string's length in characters, or the given maximum.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
	private final int mCharactersMaximum;

	public ChangeableText(float pX, float pY, Font pFont, String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	public ChangeableText(float pX, float pY, Font pFont, String pText, int pCharactersMaximum) {
		super(pX, pY, pFont, truncate(pText, pCharactersMaximum));
		this.mCharactersMaximum = pCharactersMaximum;
	}

	/** Longer strings are cut to the maximum. */
	public void setText(String pText) {
		this.updateText(truncate(pText, this.mCharactersMaximum));
	}

	private static String truncate(String pText, int pCharactersMaximum) {
		return pText.length() > pCharactersMaximum ? pText.substring(0, pCharactersMaximum) : pText;
	}
}
