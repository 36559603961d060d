// Stand-in for AndEngine's SequenceEntityModifier, written for this project: runs its modifiers one
// after another, handing the time left over by one to the next.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier extends BaseEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;
	private boolean mStarted;
	private boolean mFinished;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		super(getTotalDuration(pEntityModifiers), null);
		this.mEntityModifiers = pEntityModifiers;
	}

	private static float getTotalDuration(IEntityModifier[] pEntityModifiers) {
		float duration = 0;
		for (IEntityModifier entityModifier : pEntityModifiers) {
			duration += entityModifier.getDuration();
		}
		return duration;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		float secondsLeft = pSecondsElapsed;
		while (this.mCurrentIndex < this.mEntityModifiers.length) {
			final IEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
			secondsLeft -= current.onUpdate(secondsLeft, pItem);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		if (this.mCurrentIndex == this.mEntityModifiers.length) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
	}
}
