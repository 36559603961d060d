// Stand-in for AndEngine's RectangleParticleEmitter, written for this project: spawns anywhere in a
// width x height rectangle around the centre.
package org.anddev.andengine.entity.particle.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {
	private final float mWidth;
	private final float mHeight;

	public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
		super(pCenterX, pCenterY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public void getPositionOffset(float[] pOffset) {
		pOffset[0] = this.mCenterX - this.mWidth / 2 + (float) Math.random() * this.mWidth;
		pOffset[1] = this.mCenterY - this.mHeight / 2 + (float) Math.random() * this.mHeight;
	}
}
