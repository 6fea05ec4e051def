/*
 * Declares two device formats, narrow and wide, as an enum.
 */
package ru.valvonex.uikit.grid

enum class GridDeviceFormat {
    NARROW,
    WIDE
}
