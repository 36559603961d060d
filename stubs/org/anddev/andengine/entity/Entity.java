// Stand-in for AndEngine's Entity, written for this project: position, rotation, scale, alpha,
// visibility and z-index, a child list, update handlers and entity modifiers. Nothing is drawn.
// Child, handler and modifier lists may be read from other threads while the update thread
// changes them.
package org.anddev.andengine.entity;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private static final Comparator<IEntity> Z_INDEX_COMPARATOR = new Comparator<IEntity>() {
		@Override
		public int compare(IEntity pEntityA, IEntity pEntityB) {
			return Integer.compare(pEntityA.getZIndex(), pEntityB.getZIndex());
		}
	};

	private final List<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();
	private volatile IEntity mParent;

	private final float mInitialX;
	private final float mInitialY;
	protected float mX;
	protected float mY;
	protected float mRotation = 0;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mAlpha = 1;
	protected volatile boolean mVisible = true;
	protected boolean mIgnoreUpdate = false;
	protected int mZIndex = 0;

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		this.mInitialX = pX;
		this.mInitialY = pY;
		this.mX = pX;
		this.mY = pY;
	}

	/** Puts position, rotation, scale, alpha, visibility and updating back to how they started. */
	public void reset() {
		// Unlike AndEngine's Entity.reset, which also resets the colour, every entity modifier and
		// every child, this stub leaves modifiers and children as they are.
		this.mX = this.mInitialX;
		this.mY = this.mInitialY;
		this.mRotation = 0;
		this.mScaleX = 1;
		this.mScaleY = 1;
		this.mAlpha = 1;
		this.mVisible = true;
		this.mIgnoreUpdate = false;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		this.mRotation = pRotation;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	public void setScale(float pScale) {
		this.setScale(pScale, pScale);
	}

	@Override
	public void setScale(float pScaleX, float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	/**
	 * The colour is dropped in this stub, unlike AndEngine's Entity, which keeps red, green and
	 * blue.
	 */
	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	@Override
	public void setAlpha(float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(boolean pVisible) {
		this.mVisible = pVisible;
	}

	/** While set, the entity is not ticked: its handlers, modifiers and children stand still. */
	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public int getZIndex() {
		return this.mZIndex;
	}

	/** Takes effect on the parent's next sortChildren. */
	public void setZIndex(int pZIndex) {
		this.mZIndex = pZIndex;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public boolean hasParent() {
		return this.mParent != null;
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	/** Children are kept in draw order: the first is drawn first, beneath the others. */
	@Override
	public IEntity getChild(int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public int getChildIndex(IEntity pEntity) {
		return this.mChildren.indexOf(pEntity);
	}

	/** Moves a child to the given place in the draw order. */
	public void setChildIndex(IEntity pEntity, int pIndex) {
		if (this.mChildren.remove(pEntity)) {
			this.mChildren.add(Math.max(0, Math.min(pIndex, this.mChildren.size())), pEntity);
		}
	}

	/** Throws IllegalStateException when the entity already has a parent. */
	public void attachChild(IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		if (this.mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	@Override
	public boolean detachSelf() {
		final IEntity parent = this.mParent;
		return parent != null && parent.detachChild(this);
	}

	public void detachChildren() {
		for (IEntity child : this.mChildren) {
			if (this.mChildren.remove(child)) {
				child.setParent(null);
			}
		}
	}

	/** Stable sort by z-index, so children with equal z-index keep their order. */
	public void sortChildren() {
		this.mChildren.sort(Z_INDEX_COMPARATOR);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Runs the update handlers, then the entity modifiers (a finished one is removed), then the
	 * children. Anything removed during the pass is not run afterwards.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : this.mUpdateHandlers) {
			if (this.mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier entityModifier : this.mEntityModifiers) {
			if (this.mEntityModifiers.contains(entityModifier)) {
				entityModifier.onUpdate(pSecondsElapsed, this);
				if (entityModifier.isFinished()) {
					this.mEntityModifiers.remove(entityModifier);
				}
			}
		}
		for (IEntity child : this.mChildren) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Point about which the entity rotates and scales, in local coordinates. */
	protected float getTransformCenterX() {
		return 0;
	}

	protected float getTransformCenterY() {
		return 0;
	}

	@Override
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		final float centerX = this.getTransformCenterX();
		final float centerY = this.getTransformCenterY();
		final float dx = (pX - centerX) * this.mScaleX;
		final float dy = (pY - centerY) * this.mScaleY;
		final double angle = Math.toRadians(this.mRotation);
		final float cos = (float) Math.cos(angle);
		final float sin = (float) Math.sin(angle);
		final float x = this.mX + centerX + dx * cos - dy * sin;
		final float y = this.mY + centerY + dx * sin + dy * cos;
		final IEntity parent = this.mParent;
		return parent == null ? new float[] {x, y} : parent.convertLocalToSceneCoordinates(x, y);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		final IEntity parent = this.mParent;
		final float[] point = parent == null ? new float[] {pX, pY} : parent.convertSceneToLocalCoordinates(pX, pY);
		final float centerX = this.getTransformCenterX();
		final float centerY = this.getTransformCenterY();
		final float dx = point[0] - this.mX - centerX;
		final float dy = point[1] - this.mY - centerY;
		final double angle = Math.toRadians(this.mRotation);
		final float cos = (float) Math.cos(angle);
		final float sin = (float) Math.sin(angle);
		return new float[] {centerX + (dx * cos + dy * sin) / this.mScaleX, centerY + (dy * cos - dx * sin) / this.mScaleY};
	}
}
