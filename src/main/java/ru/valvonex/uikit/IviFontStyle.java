package ru.valvonex.uikit;

/**
 * Holds a text size and a line height (the style's leading), both in pixels as read by
 * UiKitUtils.readFontStyle.
 */
public class IviFontStyle {
	public int textSize;
	public int lineHeight;
}
