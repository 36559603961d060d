// Stand-in for AndEngine's Text, written for this project: a shape showing a string, measured with
// its font: the widest line wide, lines * line height high.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Shape {
	private final Font mFont;
	private volatile String mText;

	public Text(float pX, float pY, Font pFont, String pText) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.updateText(pText);
	}

	public String getText() {
		return this.mText;
	}

	protected void updateText(String pText) {
		this.mText = pText;
		this.mWidth = this.mFont.getStringWidth(pText);
		this.mHeight = pText.split("\n", -1).length * this.mFont.getLineHeight();
	}
}
