// Stand-in for AndEngine's ScaleModifier, written for this project.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends BaseEntityModifier {
	private final float mFromScaleX;
	private final float mToScaleX;
	private final float mFromScaleY;
	private final float mToScaleY;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale);
	}

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
		super(pDuration, null);
		this.mFromScaleX = pFromScaleX;
		this.mToScaleX = pToScaleX;
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
		pItem.setScale(getValue(this.mFromScaleX, this.mToScaleX, pPercentageDone), getValue(this.mFromScaleY, this.mToScaleY, pPercentageDone));
	}
}
