/*
 * Resolves a color resource id to its int color value.
 */
package ru.valvonex.tools;

public interface ColorResourceWrapper {
    int getColor(int res);
}
