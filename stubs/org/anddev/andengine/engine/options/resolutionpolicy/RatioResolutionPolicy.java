// Stand-in for AndEngine's RatioResolutionPolicy, written for this project: only keeps the ratio
// (nothing is rendered, so no surface is sized).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
