// Stand-in for AndEngine's entity modifier base, written for this project: steps a value from its
// start to its end over the duration, linearly, calling onModifierStarted on the first step and
// onModifierFinished on the step that reaches the duration (the value then is exactly the end).
package org.anddev.andengine.entity.modifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;
	private final List<IModifierListener<IEntity>> mModifierListeners = new CopyOnWriteArrayList<IModifierListener<IEntity>>();

	protected BaseEntityModifier(float pDuration, IEntityModifierListener pEntityModifierListener) {
		this.mDuration = pDuration;
		if (pEntityModifierListener != null) {
			this.mModifierListeners.add(pEntityModifierListener);
		}
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	public void addModifierListener(IModifierListener<IEntity> pModifierListener) {
		this.mModifierListeners.add(pModifierListener);
	}

	public boolean removeModifierListener(IModifierListener<IEntity> pModifierListener) {
		return this.mModifierListeners.remove(pModifierListener);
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
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used;
		if (pSecondsElapsed >= remaining) {
			used = remaining;
			this.mSecondsElapsed = this.mDuration;
			this.onSetValues(pItem, 1);
			this.mFinished = true;
			this.onModifierFinished(pItem);
		} else {
			used = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
			this.onSetValues(pItem, this.mSecondsElapsed / this.mDuration);
		}
		return used;
	}

	protected void onModifierStarted(IEntity pItem) {
		for (IModifierListener<IEntity> modifierListener : this.mModifierListeners) {
			modifierListener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(IEntity pItem) {
		for (IModifierListener<IEntity> modifierListener : this.mModifierListeners) {
			modifierListener.onModifierFinished(this, pItem);
		}
	}

	/** Applies the values at pPercentageDone (0 to 1) of the duration. */
	protected abstract void onSetValues(IEntity pItem, float pPercentageDone);

	protected static float getValue(float pFrom, float pTo, float pPercentageDone) {
		return pPercentageDone >= 1 ? pTo : pFrom + (pTo - pFrom) * pPercentageDone;
	}
}
