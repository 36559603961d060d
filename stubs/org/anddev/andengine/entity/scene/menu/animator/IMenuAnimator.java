// Stand-in for AndEngine's IMenuAnimator, written for this project: places the items of a
// MenuScene when it builds its animations.
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

public interface IMenuAnimator {
	public void buildAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight);

	public void prepareAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight);
}
