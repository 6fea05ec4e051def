package ru.valvonex.uikit;

/**
 * Holds only a text size, with no unit recorded here.
 */
public class IviFontStyle {
	public int textSize;
}
