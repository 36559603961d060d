/*
 * Reads atlas descriptions from res/xml/textures.xml and region descriptions from
 * res/xml/simple.xml. loadTextures then builds one BitmapTextureAtlas per atlas entry and places
 * each matching region into textures or animatedTextures under its numeric id. Each atlas joins a
 * level, menu or comics group. Switching scenes unloads one group and loads another through
 * runnables queued on the engine's update thread, while the calling thread polls
 * isLoadedToHardware every 10 ms. texturesToLoad is shared scratch for these waits, filled by the
 * load and unload helpers and drained by the check loops.
 */
package com.renralin;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;

import java.util.LinkedList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TexturesManager {
	private Context context;
	private LinkedList<TextureInfo> infoLst;
	private LinkedList<AtlasInfo> infoAtlasLst;
	private LinkedList<BitmapTextureAtlas> bitmapTextureAtlasListLevel;
	private LinkedList<BitmapTextureAtlas> bitmapTextureAtlasListMenu;
	private LinkedList<BitmapTextureAtlas> bitmapTextureAtlasListComics;
	/**
	 * Holds atlases whose load or unload has been queued but not yet confirmed; the check loops
	 * remove each entry once its hardware state matches.
	 */
	private LinkedList<BitmapTextureAtlas> texturesToLoad;
	/**
	 * Indexed by the id attribute from simple.xml, so a slot with no matching entry stays null.
	 */
	public TextureRegion[] textures;
	public TiledTextureRegion[] animatedTextures;
	/**
	 * Kept as a float so that dividing it by the group size gives a fractional progress value
	 * rather than integer division.
	 */
	private float loadedAtlasCount = 0;
	MainActivity activity;
	Engine mEngine;
	AssetManager pAssetManager;
	TexturesManager(MainActivity iactivity)
	{
		activity = iactivity;
		this.context = activity.context;
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		pAssetManager = this.context.getAssets();
		this.infoLst = new LinkedList<TextureInfo>();
		this.infoAtlasLst = new LinkedList<AtlasInfo>();
		this.bitmapTextureAtlasListLevel = new LinkedList<BitmapTextureAtlas>();
		this.bitmapTextureAtlasListMenu = new LinkedList<BitmapTextureAtlas>();
		this.bitmapTextureAtlasListComics = new LinkedList<BitmapTextureAtlas>();
		this.texturesToLoad = new LinkedList<BitmapTextureAtlas>();
		// Only descriptions are read here, and nothing touches the GPU until loadTextures. A parse
		// failure is swallowed, leaving the lists partly filled or empty.
		this.parseAtlasXml();
		this.parseTextureXml();
		
		this.initList();
	}

	/**
	 * Builds every atlas and then loads the menu group, blocking until each one is on hardware.
	 * Calling it on the update thread would keep the queued loads from running while the loop
	 * waits on them.
	 */
	public void loadTextures(Context iContext, Engine engine) {
		this.mEngine = engine;
		this.createAtlasFromAsset(iContext);
		this.loadBitmapTextureAtlasStart();
	}

	private void createAtlasFromAsset(Context iContext) {
		for (AtlasInfo ai : this.infoAtlasLst)
		{
			this.fillList(ai);
		}
	}

	/**
	 * The atlas first gets a blank source covering its whole area, then each TextureInfo whose
	 * name equals the atlas id is placed at (x, y). Static entries become plain regions, and all
	 * others are split into col × row tiles.
	 */
	private void fillList(AtlasInfo ai) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(ai.w, ai.h,
		BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		mBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, ai.w, ai.h);

		for (TextureInfo ti : this.infoLst)
		{
			if (ti.name.equals(ai.id))
			{
				// Any type string other than "static" is handled as animated.
				if (ti.type.equals("static"))
				{
					this.textures[ti.id] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
							mBitmapTextureAtlas, this.context, ti.src, ti.x, ti.y);
				}
				else
				{// animated
				this.animatedTextures[ti.id] = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(mBitmapTextureAtlas, this.context, ti.src, ti.x, ti.y,
								ti.col, ti.row);
				
				}
			}
		}

		// Any usage other than "level" or "menu" sends the atlas to the comics group.
		if (ai.usage.equals("level"))
		{
			this.bitmapTextureAtlasListLevel.add(mBitmapTextureAtlas);
		}
		else if (ai.usage.equals("menu"))
		{
			this.bitmapTextureAtlasListMenu.add(mBitmapTextureAtlas);
		}
		else
		{
			this.bitmapTextureAtlasListComics.add(mBitmapTextureAtlas);
		}
	}

	/**
	 * Returns the smallest power of two from 2 up to 2048 that is at least dim. For dim 300 the
	 * doubling runs 2, 4, ..., 256, 512 and stops at 512; dim 1 gives 2, and any dim above 2048
	 * still gives 2048.
	 */
	private int getImageDimention(int dim) {
		int number = 1;
		for (int i = 1; i < 12; i++) {
			number = number * 2;
			if (number >= dim)
			{
				break;

			}

		}
		return number;
	}

	/**
	 * Collects one AtlasInfo per <tex> start tag, with a missing w or h defaulting to 0. Any
	 * exception ends parsing silently, and the entries read so far are kept.
	 */
	private void parseAtlasXml() {
		XmlResourceParser xpp;
		AssetManager assets = this.context.getAssets();

		try {
			xpp = assets.openXmlResourceParser("res/xml/textures.xml");
			while (xpp.getEventType() != xpp.END_DOCUMENT) {
				if (xpp.getEventType() == xpp.START_TAG) {
					if (xpp.getName().equals("tex")) {
						AtlasInfo ai = new AtlasInfo();

						ai.w = xpp.getAttributeIntValue(null, "w", 0);
						ai.h = xpp.getAttributeIntValue(null, "h", 0);

						ai.id = xpp.getAttributeValue(null, "id");
						ai.usage = xpp.getAttributeValue(null, "usage");

						this.infoAtlasLst.add(ai);

					}
				}
				xpp.next();
			}
			xpp.close();
		} catch (Exception e) {

		}
	}

	/**
	 * Collects one TextureInfo per <tex> start tag. A missing x, y, id, row or col reads as 0, so
	 * entries without an id all write to slot 0 in fillList. Exceptions end parsing silently.
	 */
	private void parseTextureXml() {
		XmlResourceParser xpp;
		AssetManager assets = this.context.getAssets();

		try {
			xpp = assets.openXmlResourceParser("res/xml/simple.xml");
			while (xpp.getEventType() != xpp.END_DOCUMENT) {
				if (xpp.getEventType() == xpp.START_TAG) {
					if (xpp.getName().equals("tex")) {
						TextureInfo ti = new TextureInfo();

						ti.x = xpp.getAttributeIntValue(null, "x", 0);
						ti.y = xpp.getAttributeIntValue(null, "y", 0);
						ti.id = xpp.getAttributeIntValue(null, "id", 0);
						ti.name = xpp.getAttributeValue(null, "name");
						ti.src = xpp.getAttributeValue(null, "src");
						ti.row = xpp.getAttributeIntValue(null, "row", 0);
						ti.col = xpp.getAttributeIntValue(null, "col", 0);
						ti.type = xpp.getAttributeValue(null, "type");

						this.infoLst.add(ti);

					}
				}
				xpp.next();
			}
			xpp.close();
		} catch (Exception e) {

		}
	}

	/**
	 * These are fixed capacities: a static id of 210 or more, or an animated id of 55 or more,
	 * makes fillList throw ArrayIndexOutOfBoundsException.
	 */
	private void initList() {
		this.textures = new TextureRegion[210];
		this.animatedTextures = new TiledTextureRegion[55];
	}

	/**
	 * On first start the level atlases are not on hardware, so the unload wait inside
	 * loadMenuAtlas passes at once.
	 */
	public void loadBitmapTextureAtlasStart() 
	{
		this.loadMenuAtlas(true);
	}

	/**
	 * Only queues the unload and returns at once; checkTexturesUnLoaded does the waiting.
	 */
	void unLoadBitmapTextureAtlas(final BitmapTextureAtlas atl) {
		this.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				activity.getEngine()
						.getTextureManager()
						.unloadTexture(atl);
			}
		});
	}

	/**
	 * Only queues the load and returns at once; waitUntilTextureLoaded and checkTexturesLoaded do
	 * the waiting.
	 */
	void loadBitmapTextureAtlas(final BitmapTextureAtlas atl) {
		this.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				activity.getEngine()
						.getTextureManager()
						.loadTexture(atl);
			}
		});
	}



	/**
	 * Resets the progress counter, waits for the comics and menu atlases to leave hardware, then
	 * loads the level atlases one by one.
	 */
	public void loadLevelAtlas() {
		this.loadedAtlasCount = 0;
		this.unloadTexturesAtlas(this.bitmapTextureAtlasListComics);
		this.unloadTexturesAtlas(this.bitmapTextureAtlasListMenu);
	
		this.loadTexturesAtlas(this.bitmapTextureAtlasListLevel);
	}

	/**
	 * Only the level group is unloaded before the menu group loads, so comics atlases that are
	 * already on hardware stay there.
	 */
	public void loadMenuAtlas(boolean comicsNeed) {

		this.loadedAtlasCount = 0;
		this.unloadTexturesAtlas(this.bitmapTextureAtlasListLevel);
		this.loadTexturesAtlas(this.bitmapTextureAtlasListMenu);
	}

	public void loadCommicsAtlas() {
		
		this.loadedAtlasCount = 0;
		this.unloadTexturesAtlas(this.bitmapTextureAtlasListMenu);
		this.loadTexturesAtlas(this.bitmapTextureAtlasListComics);
	}

	/**
	 * Every atlas is queued for unload and recorded in texturesToLoad, and the call returns only
	 * after all of them report not loaded.
	 */
	public void unloadTexturesAtlas(LinkedList<BitmapTextureAtlas> list) {
		for (BitmapTextureAtlas al : list) {
			this.texturesToLoad.add(al);
			this.unLoadBitmapTextureAtlas(al);
		}
		checkTexturesUnLoaded(this.texturesToLoad);
	}
	
	/**
	 * Only level atlases 3, 4 and 9 are touched, each only while it is on hardware. The level
	 * group needs at least ten atlases, or get throws IndexOutOfBoundsException.
	 */
	public void unloadTexturesExitLevel()
	{
		if(this.bitmapTextureAtlasListLevel.get(3).isLoadedToHardware())
		{
			this.unLoadBitmapTextureAtlas(this.bitmapTextureAtlasListLevel.get(3));
			this.texturesToLoad.add(this.bitmapTextureAtlasListLevel.get(3));
		}
		if(this.bitmapTextureAtlasListLevel.get(4).isLoadedToHardware())
		{
			this.unLoadBitmapTextureAtlas(this.bitmapTextureAtlasListLevel.get(4));
			this.texturesToLoad.add(this.bitmapTextureAtlasListLevel.get(4));
		}
		if(this.bitmapTextureAtlasListLevel.get(9).isLoadedToHardware())
		{
			this.unLoadBitmapTextureAtlas(this.bitmapTextureAtlasListLevel.get(9));
			this.texturesToLoad.add(this.bitmapTextureAtlasListLevel.get(9));
		}
		checkTexturesUnLoaded(this.texturesToLoad);
	}

	/**
	 * Loads one atlas at a time: queue it, block until it is on hardware, then publish
	 * loadedAtlasCount divided by the group size. With 4 atlases the values are 0.25, 0.5, 0.75
	 * and 1.0, but only if the caller reset the counter first. An empty list publishes nothing and
	 * performs no division.
	 */
	public void loadTexturesAtlas(LinkedList<BitmapTextureAtlas> list) {
		 float bitmapTextureAtlasListSize = list.size();
		for (BitmapTextureAtlas al : list) {
			this.texturesToLoad.add(al);
			this.loadedAtlasCount++;
			this.loadBitmapTextureAtlas(al);
			this.waitUntilTextureLoaded(al);
			this.activity.loader.getProgress().publish(this.loadedAtlasCount/bitmapTextureAtlasListSize);
		}
		this.checkTexturesLoaded(this.texturesToLoad);
	}

	/**
	 * Polls the head of the list every 10 ms and drops it once it is loaded. It returns true only
	 * after the list is empty, and never returns false. An interrupt is re-flagged and polling
	 * continues.
	 */
	public boolean checkTexturesLoaded(LinkedList<BitmapTextureAtlas> list) {
		while (list.size() > 0) {
			if (list.get(0).isLoadedToHardware()) {
				list.remove(0);
			} else {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
		return true;
	}

	/**
	 * Mirrors checkTexturesLoaded, but drops an atlas once it is no longer on hardware.
	 */
	private boolean checkTexturesUnLoaded(LinkedList<BitmapTextureAtlas> list) {
		while (list.size() > 0) {
			if (!list.get(0).isLoadedToHardware()) {
				list.remove(0);
			} else {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
		return true;
	}

	/**
	 * Blocks with no timeout until atl is on hardware. An interrupt is printed and polling
	 * resumes.
	 */
	public void waitUntilTextureLoaded(BitmapTextureAtlas atl) {
		while (!atl.isLoadedToHardware()) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Queues an i-millisecond sleep on both the update thread and the UI thread, then returns
	 * without sleeping itself.
	 */
	public void wait(final int i) {
		this.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(i);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(i);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns the live list, so a caller's changes affect later load and unload calls.
	 */
	public LinkedList<BitmapTextureAtlas> getBitmapTextureAtlasListMenu() {
		return bitmapTextureAtlasListMenu;
	}

	public LinkedList<BitmapTextureAtlas> getBitmapTextureAtlasListLevel() {
		return bitmapTextureAtlasListLevel;
	}

}
