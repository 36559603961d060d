// Stand-in for AndEngine's IModifier, written for this project: something that changes an item
// over a duration and tells its listeners when it starts and finishes.
package org.anddev.andengine.util.modifier;

/**
 * AndEngine's interface also declares reset, deepCopy and listener registration.
 */
public interface IModifier<T> {
	public float getDuration();

	public boolean isFinished();

	/** Steps the modifier by up to pSecondsElapsed and returns the seconds it used. */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public static interface IModifierListener<T> {
		public void onModifierStarted(IModifier<T> pModifier, T pItem);

		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
