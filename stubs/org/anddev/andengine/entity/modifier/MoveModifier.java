// Stand-in for AndEngine's MoveModifier, written for this project.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveModifier extends BaseEntityModifier {
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		super(pDuration, null);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
		pItem.setPosition(getValue(this.mFromX, this.mToX, pPercentageDone), getValue(this.mFromY, this.mToY, pPercentageDone));
	}
}
