/*
 * Image reference holding a path, a type label and its pixel size.
 */
package ru.valvonex.client.data;

import java.io.Serializable;

public class Thumbnail implements Serializable {
	private static final long serialVersionUID = 7361397608897745110L;
	public String path;
	public String type;
	public int height;
	public int width;
	
	public Thumbnail(){}
	
	/**
	 * Arguments come height first, then width, the reverse of the usual width-by-height order.
	 */
	public Thumbnail(String Path, String Type, int Height, int Width){
		path = Path;
		type = Type;
		height = Height;
		width = Width;
	}
}
