/*
 * Plain mutable record of a texture's name, type, src, id, x, y, col and row.
 */
package com.renralin;

public class TextureInfo{
	public String name, type, src;
	
	public int 	id,
				x,y,col,row;
}
