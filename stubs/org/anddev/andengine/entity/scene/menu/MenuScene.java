// Stand-in for AndEngine's MenuScene, written for this project: a camera scene holding menu items.
// addMenuItem attaches the item (touch areas are registered by the caller); buildAnimations lets
// the menu animator place the items for the camera's size.
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

public class MenuScene extends CameraScene {
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IMenuAnimator mMenuAnimator;

	public MenuScene(Camera pCamera) {
		super(pCamera);
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		if (!pMenuItem.hasParent()) {
			this.attachChild(pMenuItem);
		}
	}

	/** Detaches the items and forgets them. */
	public void clearMenuItems() {
		for (IMenuItem menuItem : this.mMenuItems) {
			menuItem.detachSelf();
		}
		this.mMenuItems.clear();
	}

	public void setMenuAnimator(IMenuAnimator pMenuAnimator) {
		this.mMenuAnimator = pMenuAnimator;
	}

	public void buildAnimations() {
		for (IMenuItem menuItem : this.mMenuItems) {
			if (!menuItem.hasParent()) {
				this.attachChild(menuItem);
			}
		}
		// Without an animator this stub leaves the items where they are; AndEngine's MenuScene
		// starts with a default animator that lays them out.
		if (this.mMenuAnimator != null) {
			final float cameraWidth = this.getCamera().getWidth();
			final float cameraHeight = this.getCamera().getHeight();
			this.mMenuAnimator.prepareAnimations(this.mMenuItems, cameraWidth, cameraHeight);
			this.mMenuAnimator.buildAnimations(this.mMenuItems, cameraWidth, cameraHeight);
		}
	}
}
