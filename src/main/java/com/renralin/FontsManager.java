/*
 * Loads one TrueType asset at four sizes (45, 65, 30 and 35), each into its own texture atlas,
 * registers them with the engine and returns them by size. getFontBySize relies on the order in
 * which loadFonts adds them, so loadFonts must run first. A second call appends four more fonts
 * that lookups never reach. getNormalizedText wraps text to a pixel width with a given font.
 */
package com.renralin;

import android.content.res.AssetManager;

import java.util.LinkedList;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;

public class FontsManager {
    MainActivity activity;
    AssetManager pAssetManager;
    private LinkedList<Font> fontList;

    FontsManager(MainActivity iactivity) {
        this.activity = iactivity;
        // The asset base path is global to FontFactory, so "font0.ttf" below resolves to
        // "fnt/font0.ttf".
        FontFactory.setAssetBasePath("fnt/");
        fontList = new LinkedList<Font>();
    }

    public void loadFonts() {

        final BitmapTextureAtlas font_Texture45 =
                new BitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888,
                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The 65-size font gets a 1024 by 512 atlas, twice as wide as the others, for its larger
        // glyphs.
        final BitmapTextureAtlas font_Texture65 =
                new BitmapTextureAtlas(1024, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888,
                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final BitmapTextureAtlas font_Texture30 =
                new BitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888,
                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final BitmapTextureAtlas font_Texture35 =
                new BitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888,
                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // The arguments are the size in pixels, antialiasing on, and colour -1, which as an ARGB
        // int is opaque white.
        fontList.add(FontFactory.createFromAsset(font_Texture45, activity.context, "font0.ttf", 45.0f, true, -1));
        fontList.add(FontFactory.createFromAsset(font_Texture65, activity.context, "font0.ttf", 65.0f, true, -1));
        fontList.add(FontFactory.createFromAsset(font_Texture30, activity.context, "font0.ttf", 30.0f, true, -1));
        fontList.add(FontFactory.createFromAsset(font_Texture35, activity.context, "font0.ttf", 35.0f, true, -1));

        activity.textureManager.loadBitmapTextureAtlas(font_Texture45);
        activity.textureManager.waitUntilTextureLoaded(font_Texture45);
        activity.textureManager.loadBitmapTextureAtlas(font_Texture65);
        activity.textureManager.waitUntilTextureLoaded(font_Texture65);
        activity.textureManager.loadBitmapTextureAtlas(font_Texture30);
        activity.textureManager.waitUntilTextureLoaded(font_Texture30);
        activity.textureManager.loadBitmapTextureAtlas(font_Texture35);
        activity.textureManager.waitUntilTextureLoaded(font_Texture35);

        // Fonts are registered only after all four atlases have gone through the texture manager.
        for(Font font : fontList) {
            activity.getEngine().getFontManager().loadFonts(font);
        }

    }

    public Font getFontBySize(int size) {

        Font font = null;

        // Any size other than the four loaded returns null; before loadFonts, a listed size throws
        // because the list is empty.
        switch (size) {
            case 45:
                font = fontList.get(0);
                break;
            case 65:
                font = fontList.get(1);
                break;
            case 30:
                font = fontList.get(2);
                break;
            case 35:
                font = fontList.get(3);
                break;
        }

        return font;
    }

    /**
     * Greedy wrap: a new line starts when the current line plus the next word would exceed
     * textWidth. Example: if "a bc" is too wide, "a b c" becomes "a b\nc". Text without spaces is
     * returned unchanged, however wide it is.
     */
    public String getNormalizedText(Font font, String text, float textWidth) {
        if ( !text.contains(" ") ) {
            return text;
        }
       String[] words = text.split(" ");
       StringBuilder normalizedText = new StringBuilder();
       StringBuilder line = new StringBuilder();
       for (int i = 0; i < words.length; i++) {
           if ( font.getStringWidth( line + words[i] ) > textWidth ) {
               normalizedText.append(line).append('\n');
               line = new StringBuilder();
           }
           if (line.length() == 0) {
                line.append(words[i]);
           }
           else {
               line.append( ' ' ).append( words[i] );
           }
           // The last line is never followed by a newline, since only this step flushes it.
           if ( i == words.length - 1) {
                normalizedText.append( line );
           }
       }

        return normalizedText.toString();
    }

    public LinkedList<Font> getFontList() {
        return fontList;
    }
}
