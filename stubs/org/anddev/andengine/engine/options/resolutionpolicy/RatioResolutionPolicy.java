// Stand-in for AndEngine's RatioResolutionPolicy, written for this project: the ratio is accepted
// but not kept (nothing is rendered, so no surface is sized).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
