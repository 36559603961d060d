// Stand-in for AndEngine's IEntity, written for this project: the entity API the game, the
// modifiers and the touch dispatch use.
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public float getRotation();

	public void setRotation(float pRotation);

	public float getScaleX();

	public float getScaleY();

	public void setScale(float pScale);

	public void setScale(float pScaleX, float pScaleY);

	public float getAlpha();

	public void setColor(float pRed, float pGreen, float pBlue);

	public void setAlpha(float pAlpha);

	public boolean isVisible();

	public void setVisible(boolean pVisible);

	public void setIgnoreUpdate(boolean pIgnoreUpdate);

	public int getZIndex();

	public void setZIndex(int pZIndex);

	public IEntity getParent();

	public void setParent(IEntity pEntity);

	public boolean hasParent();

	public int getChildCount();

	public IEntity getChild(int pIndex);

	public int getChildIndex(IEntity pEntity);

	public void setChildIndex(IEntity pEntity, int pIndex);

	public void attachChild(IEntity pEntity);

	public boolean detachChild(IEntity pEntity);

	public boolean detachSelf();

	public void detachChildren();

	public void sortChildren();

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	public void clearUpdateHandlers();

	public void registerEntityModifier(IEntityModifier pEntityModifier);

	public void clearEntityModifiers();

	public void onUpdate(float pSecondsElapsed);

	public float[] convertLocalToSceneCoordinates(float pX, float pY);

	public float[] convertSceneToLocalCoordinates(float pX, float pY);
}
