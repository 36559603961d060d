// Stand-in for AndEngine's RotationModifier, written for this project: rotation in degrees.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationModifier extends BaseEntityModifier {
	private final float mFromRotation;
	private final float mToRotation;

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, null);
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
		pItem.setRotation(getValue(this.mFromRotation, this.mToRotation, pPercentageDone));
	}
}
