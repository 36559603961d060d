/*
 * Builds the in-game HUD: a menu button, a player score bar, a vertical level progress bar, the
 * level text and a slot for a bonus sprite. The constructor creates everything and makes this the
 * camera's HUD, so the level manager needs a running level and fonts must be loaded before
 * construction. updateBars rescales the coloured fill rectangles, which sit under the bar frames,
 * from the player's scores against capacity and the level income against the level maximum.
 */
package com.renralin;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameHud extends HUD {
    private Sprite playerBar;
    private Sprite levelBar;
    private ChangeableText levelText;
    private Rectangle overlayPlayerBar;
    private Rectangle overlayLevelBar;
    private float pwidth;
    Sprite hudMenu;
    MainActivity activity;
    /**
     * Four fifths of the camera width, which is 1024 for a 1280-wide camera; it is used only as
     * the text's initial x before right-alignment.
     */
    private final float textBarWidth;

    private final float playerBarWidth = 405;
    private final float playerBarHeight = 83;
    private final float playerBarPositionX = 119;
    private final float playerBarPositionY = 38;
    /**
     * The fill is inset 21 by 12 pixels into the frame, at (140, 50).
     */
    private final float playerBarRectangleX = playerBarPositionX+21;
    private final float playerBarRectangleY = playerBarPositionY+12;

    private final float levelBarPositionX = 1192;
    private final float levelBarPositionY = 28;
    private final float levelBarRectangleWidth = 34;
    private final float levelBarRectangleHeight = 622;
    /**
     * The fill column starts 32 pixels right of the frame and spans y 60 to 682.
     */
    private final float levelBarRectangleX = 1224;
    private final float levelBarRectangleY = levelBarPositionY+32;

    private final float bonusX = 383;
    private final float bonusY = 0;
    private final float bonusScale = 0.54f;

    GameHud(MainActivity mainActivity) {
        this.activity = mainActivity;
        textBarWidth = this.activity.getCameraWidth() - this.activity.getCameraWidth() / 5;
        createHUD();
    }

    private void createHUD() {
        hudMenu = new Sprite(0 + 25, 0, this.activity.textureManager.textures[1]) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                // Only a press opens the submenu, but returning true consumes every touch action
                // on the button.
                if (pSceneTouchEvent.isActionDown()) {
                    GameHud.this.activity.getGameSceneManager().showSubMenuScene();
                }
                return true;
            }
        };
        this.activity.getGameSceneManager().setDefaultScale(hudMenu);

        playerBar = new Sprite(playerBarPositionX, playerBarPositionY, activity.textureManager.textures[56]);
        playerBar.setPosition(playerBarPositionX, playerBarPositionY);
        overlayPlayerBar = createPlayerBar();
        overlayPlayerBar.setPosition(playerBarRectangleX, playerBarRectangleY);
        overlayPlayerBar.setVisible(false);

        // The frame texture depends on the level number: levels up to 5, levels 6 to 10, and
        // levels 11 or higher each use their own texture.
        if (activity.getLevelManager().getRunningLevel().number <= 5)
            levelBar = new Sprite(0, 0, activity.textureManager.textures[96]);
        else
        if (activity.getLevelManager().getRunningLevel().number > 5 && activity.getLevelManager().getRunningLevel().number < 11)
            levelBar = new Sprite(0, 0, activity.textureManager.textures[97]);
        else
            levelBar = new Sprite(0, 0, activity.textureManager.textures[98]);
        levelBar.setPosition(levelBarPositionX, levelBarPositionY);
        overlayLevelBar = createLevelBar();
        // the level bar fills upwards from its bottom edge
        overlayLevelBar.setPosition(levelBarRectangleX, levelBarRectangleY + levelBarRectangleHeight);
        overlayLevelBar.setVisible(false);

        // Later children draw on top, so each fill rectangle is drawn beneath its frame sprite.
        this.attachChild(overlayPlayerBar);
        this.attachChild(playerBar);
        this.attachChild(hudMenu);
        this.attachChild(overlayLevelBar);
        this.attachChild(levelBar);

        // A ChangeableText created without a maximum length can hold at most as many characters as
        // its initial string, so this sample string sets the limit for the level info.
        levelText = new ChangeableText( textBarWidth , 0, this.activity.getFontsManager().getFontBySize(45 ),"Level1234567890№Уровень");
        levelText.setColor(1, 0.7058824f, 0);

        levelText.setText( activity.getLevelManager().getRunningLevel().getInfoAboutLevel() );
        // Right-aligned with a 10-pixel margin, measured after the real text is set.
        levelText.setPosition( this.activity.getCameraWidth() - levelText.getWidth() - 10 , 0);
        this.activity.addSpriteToScene(levelText, this);

        // Without this registration, onAreaTouched is never called for the menu button.
        registerTouchArea(hudMenu);
        addHUD();
    }

    private void addHUD() {
        this.activity.mCamera.setHUD(this);
    }

    public void removeHUD() {
        this.setCamera(null);
    }

    private Rectangle createPlayerBar() {
        final float rectangleHeight = 33;
        // The full fill width is 405 - 140 = 265 px, stored in pwidth as the scale for updates.
        final float rectangleWidth = playerBarWidth - 140;
        final Rectangle rect = new Rectangle(playerBarRectangleX, playerBarRectangleY, rectangleWidth,
                rectangleHeight);
        pwidth = rect.getWidth();
        rect.setColor(1, 1, 0);
        rect.setAlpha(0.8f);
        return rect;
    }

    private Rectangle createLevelBar() {
        final Rectangle rect = new Rectangle(levelBarRectangleX, levelBarRectangleY,
                levelBarRectangleWidth, levelBarRectangleHeight);
        rect.setAlpha(0.8f);
        return rect;
    }


    public void updateBars() {
        updatePlayerFillBar(activity.getPlayer().getPlayerScores());
        updateLevelFillBar(activity.getPlayer().getLevelIncome());
    }

    public void updatePlayerFillBar(int newValue) {
        // Every update resets the colour to yellow, so red from changeColorPlayerFillBar lasts
        // only until the next update.
        changeColorPlayerFillBar("main");
        // Width is proportional to scores over capacity: 50 of 100 gives 132.5 px. It is not
        // capped, so scores above capacity draw wider than the frame.
        float playerWidth = newValue * pwidth / activity.getPlayer().getCapacity();
        overlayPlayerBar.setWidth(playerWidth);
        if (!overlayPlayerBar.isVisible()) {
            overlayPlayerBar.setVisible(true);
        }
    }

    private void updateLevelFillBar(int newValue) {
        // The level bar grows upward on the same scaling: 500 of 1000 gives 311 px, with its top
        // at 682 - 311 = 371. At the level maximum or above, it is shown full at 622.
        float levelHeight = newValue * levelBarRectangleHeight / activity.getLevelManager().getRunningLevel().getLevelMaxScores();
        if (levelHeight > levelBarRectangleHeight) levelHeight = levelBarRectangleHeight;
        overlayLevelBar.setPosition(overlayLevelBar.getX(), levelBarRectangleY + levelBarRectangleHeight - levelHeight);
        overlayLevelBar.setHeight(levelHeight);
        if (!overlayLevelBar.isVisible()) {
            overlayLevelBar.setVisible(true);
        }

        // Red below 72% of the level maximum, green from there on: with a maximum of 1000, 719 is
        // red and 720 is green.
        if (newValue < (activity.getLevelManager().getRunningLevel().getLevelMaxScores() * 0.72f)) {
            overlayLevelBar.setColor(1, 0, 0);
        } else {
            overlayLevelBar.setColor(0, 1, 0);
        }
    }

    public void clear() {
        // Sizes are kept, and the next update shows the fills again.
        overlayPlayerBar.setVisible(false);
        overlayLevelBar.setVisible(false);
    }

    public void setBonus( AnimatedSprite sprite ) {
        // Bonus sprites are placed at (383, 0) at 0.54 scale on the HUD, not on the game scene.
        sprite.setPosition(bonusX, bonusY);
        sprite.setScale( bonusScale );
        activity.addSpriteToScene( sprite, this );
    }

    public void removeBonus( AnimatedSprite sprite ) {
        activity.deleteSpriteFromScene(sprite, this);
    }

    public void changeColorPlayerFillBar( String color ) {
        // Any value other than "red" selects the yellow main colour.
        if ( color.equals( "red" ) ) {
            overlayPlayerBar.setColor(1, 0, 0);
        }
        else {
            overlayPlayerBar.setColor(1, 1, 0);
        }
    }
}
