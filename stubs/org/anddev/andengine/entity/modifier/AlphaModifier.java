// Stand-in for AndEngine's AlphaModifier, written for this project.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class AlphaModifier extends BaseEntityModifier {
	private final float mFromAlpha;
	private final float mToAlpha;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
		pItem.setAlpha(getValue(this.mFromAlpha, this.mToAlpha, pPercentageDone));
	}
}
