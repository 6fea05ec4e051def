/*
 * Implemented by the custom-font widgets to report a default font resource.
 */
package ru.valvonex.uikit;

public interface CustomFontWidget {

    int getDefaultFont();
}
