// Stand-in for AndEngine's MoveYModifier, written for this project: moves y only.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveYModifier extends BaseEntityModifier {
	private final float mFromY;
	private final float mToY;

	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		super(pDuration, null);
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
		pItem.setPosition(pItem.getX(), getValue(this.mFromY, this.mToY, pPercentageDone));
	}
}
