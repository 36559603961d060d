package com.renralin;

/**
 * Plain holder of an atlas id, a usage label and its width and height.
 */
public class AtlasInfo {
	public String id;
	public String usage;
	public int w;
	public int h;
}
