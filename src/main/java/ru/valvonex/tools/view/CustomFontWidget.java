/*
 * Lets CustomFontHelper ask a widget for its fallback font resource.
 */
package ru.valvonex.tools.view;

public interface CustomFontWidget {
    int getDefaultFont();
}
