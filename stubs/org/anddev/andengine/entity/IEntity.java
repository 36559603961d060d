// Stand-in for AndEngine's IEntity, written for this project: the entity API the game, the
// modifiers and the touch dispatch use.
package org.anddev.andengine.entity;

public interface IEntity {
	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public void setRotation(float pRotation);

	public void setScale(float pScaleX, float pScaleY);

	public float getAlpha();

	public void setAlpha(float pAlpha);

	public boolean isVisible();

	public int getZIndex();

	public IEntity getParent();

	public void setParent(IEntity pEntity);

	public boolean hasParent();

	public int getChildCount();

	public IEntity getChild(int pIndex);

	public boolean detachChild(IEntity pEntity);

	public boolean detachSelf();

	public void clearEntityModifiers();

	public void onUpdate(float pSecondsElapsed);

	public float[] convertLocalToSceneCoordinates(float pX, float pY);

	public float[] convertSceneToLocalCoordinates(float pX, float pY);
}
