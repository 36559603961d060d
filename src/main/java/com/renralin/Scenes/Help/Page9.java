/*
 * Builds the obstacles help page. A transparent rectangle at (155, 94) holds two sprites, a title
 * and two multi-line paragraphs. update() fills the texts in the profile's language. They are then
 * attached after the sprites, so they draw on top. Rerunning update() rewrites the texts and
 * places them again.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page9 extends PageHelp {

    MainActivity activity;
    ChangeableText titleText, mainText, mainText1;

    public Page9(MainActivity main) {
        // This uses the same container pattern as the other pages: alpha 0 hides the fill, and
        // child coordinates are relative to (155, 94).
        rect = new Rectangle(155.0f, 94.0f, 944.0f, 541.0f-25.0f);
        rect.setAlpha(0.0f);

        activity = main;

        titleText = new ChangeableText(0.0f, 0.0f, activity.getFontsManager().getFontBySize(65), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмхнопрстуфцчшщьъыйэюяT0123456789.$", 300);
        titleText.setColor(243f / 255f, 206f / 255f, 0f / 255f);
        // Each paragraph set in update() holds several lines in one text object, so the whole
        // string, newlines included, must stay within this 300-character cap.
        mainText = new ChangeableText(0.0f, 0.0f, activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопхрстуфцчшщьъыйэюяT0123456789.$", 300);
        mainText.setColor(0f, 0f, 0f);
        mainText1 = new ChangeableText(0.0f, 0.0f, activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрхстуфцчшщьъыйэюяT0123456789.$", 300);
        mainText1.setColor(0f, 0f, 0f);

        update();

        rect.attachChild(new Sprite(317.0f, 190.0f, activity.textureManager.textures[167]));
        rect.attachChild(new Sprite(0.0f, 256.0f, activity.textureManager.textures[169]));
        rect.attachChild(titleText);
        rect.attachChild(mainText);
        rect.attachChild(mainText1);
    }

    @Override
    public void update() {
        if (activity.getProfile().isRussian()) {
            titleText.setText("Препятствия");
            // Lines break only at the \n characters, and leading spaces roughly center the shorter
            // lines. Editing a sentence therefore means re-balancing those breaks and spaces by
            // hand.
            mainText.setText("Грязь. Аккуратно не попади в грязь! Она замедляет\nтележку. Но летающей тележке и тележке панк грязь\n    нипочем. Так же от грязи спасет песок.");
            mainText1.setText("Откуда взялся в пещере туман? Неважно, главное от\n него есть спасение! Используй магическую тележку\n или фонарь и туман ослабится! А если использовать\n       их вместе, то туман совсем исчезнет!");
        } else {
            titleText.setText("Obstacles");
            mainText.setText("    Be careful don’t get in dirt! It slow cart. Dirt\n       don’t influence on the flying cart and the\n       punk cart. The sand can help against dirt.");
            mainText1.setText(" Where is fog come from in cave? No matter the main\n  thing is there is rescue from it. Use the magic cart\n or the lantern and fog will become weakened. Together\n             they make fog disappear.");
        }

        // The title width follows the string just set, so this line must stay after setText.
        // Subtracting 155, the rectangle's x, converts the screen-centered x into rectangle-local
        // coordinates.
        titleText.setPosition(activity.getCameraWidth() / 2 - titleText.getWidth() / 2.0f - 155.0f, 20.0f);
        mainText.setPosition(45.0f, 71.0f);
        mainText1.setPosition(45.0f, 301.0f);
    }
}
