/*
 * Builds a help page that lists five bonuses. A transparent rectangle at screen offset (170, 94)
 * holds five picture sprites and six texts. The constructor creates the texts and calls update()
 * once to fill them in the profile's language. It then attaches the sprites and texts to the
 * rectangle. Each later call to update() rewrites every text for the current language and places
 * it again.
 */
package com.renralin.Scenes.Help;

import com.renralin.MainActivity;
import com.renralin.Scenes.PageHelp;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class Page8 extends PageHelp {

    MainActivity activity;
    ChangeableText titleText, mainText1, mainText2, mainText3, mainText4, mainText5;

    public Page8(MainActivity main) {
        // The rectangle only serves as a container: alpha 0 hides its fill, and every child
        // position below is relative to its top-left corner at (170, 94). Its height is 541 - 25 =
        // 516.
        rect = new Rectangle(170.0f, 94.0f, 944.0f, 541.0f-25.0f);
        rect.setAlpha(0.0f);

        activity = main;

        // update() overwrites this starting string before the page is attached. The last argument
        // caps the text at 300 characters, so every later setText string must fit within that.
        titleText = new ChangeableText(0.0f, 0.0f, activity.getFontsManager().getFontBySize(65), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнохпрстуфцчшщьъыйэюяT0123456789.$", 300);
        titleText.setColor(243f / 255f, 206f / 255f, 0f / 255f);
        mainText1 = new ChangeableText(0.0f, 0.0f, activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрхстуфцчшщьъыйэюяT0123456789.$", 300);
        mainText1.setColor(0f, 0f, 0f);
        mainText2 = new ChangeableText(0.0f, 0.0f, activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрсхтуфцчшщьъыйэюяT0123456789.$", 300);
        mainText2.setColor(0f, 0f, 0f);
        mainText3 = new ChangeableText(0.0f, 0.0f, activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстхуфцчшщьъыйэюяT0123456789.$", 300);
        mainText3.setColor(0f, 0f, 0f);
        mainText4 = new ChangeableText(0.0f, 0.0f, activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстухфцчшщьъыйэюяT0123456789.$", 300);
        mainText4.setColor(0f, 0f, 0f);
        mainText5 = new ChangeableText(0.0f, 0.0f, activity.getFontsManager().getFontBySize(35), "abcdefghijklmnopqrstuvwxyzабвгдеёжзиклмнопрстухфцчшщьъыйэюяT0123456789.$", 300);
        mainText5.setColor(0f, 0f, 0f);

        // This call has to come after all six texts are created, because update() writes into each
        // of them.
        update();

        // The sprites are attached before the texts, so the texts are drawn over the pictures.
        rect.attachChild(new Sprite(100.0f,56.0f,activity.textureManager.textures[142]));
        rect.attachChild(new Sprite(704.0f, 120.0f, activity.textureManager.textures[143]));
        rect.attachChild(new Sprite(3.0f, 204.0f, activity.textureManager.textures[144]));
        rect.attachChild(new Sprite(795.0f, 290.0f, activity.textureManager.textures[145]));
        rect.attachChild(new Sprite(184.0f, 382.0f, activity.textureManager.textures[146]));
        rect.attachChild(titleText);
        rect.attachChild(mainText1);
        rect.attachChild(mainText2);
        rect.attachChild(mainText3);
        rect.attachChild(mainText4);
        rect.attachChild(mainText5);
    }

    @Override
    public void update() {
        if (activity.getProfile().isRussian()) {
            titleText.setText("Бонусы");
            mainText1.setText("Замедляет падение камней");
            mainText2.setText(" Ускорение тележки");
            mainText3.setText(" Вместимость тележки увеличивается на +5, +10, +15");
            mainText4.setText("Удвоение (х3, х4) очков за пойманные камни");
            mainText5.setText(" Увеличивает размер тележки");
        } else {
            titleText.setText("Bonuses");
            mainText1.setText("Slows stones fall");
            mainText2.setText("        Speeds cart");
            mainText3.setText(" Cart’s capacity increase on +5, +10, +15");
            mainText4.setText("     Doubles (x3, x4) points for caught stones");
            mainText5.setText(" Increases cart’s size");
        }

        // Positioning comes after setText because the title width depends on the current string.
        // Subtracting 170, the rectangle's x, turns the screen center into a rectangle-local x.
        // For example, with a camera 1280 wide and a title 200 wide, x = 640 - 100 - 170 = 370.
        titleText.setPosition(activity.getCameraWidth() / 2 - titleText.getWidth() / 2.0f - 170.0f, 20.0f);
        // The body lines use fixed rectangle-local offsets, one row each from y 98 down to y 414.
        // The leading spaces inside some strings shift those lines further right.
        mainText1.setPosition(210.0f, 98.0f);
        mainText2.setPosition(370.0f, 164.0f);
        mainText3.setPosition(100.0f, 238.0f);
        mainText4.setPosition(28.0f, 330.0f);
        mainText5.setPosition(285.0f, 414.0f);
    }
}
