/*
 * Declares seven grid type constants as an enum, with no behaviour attached.
 */
package ru.valvonex.uikit.grid

enum class GridType {
    EVEN,
    UNEVEN,
    NARROW,
    MODERN_PAGES,
    MODERN_UNFINISHED_PAGES_BLOCK,

    EVEN_GRID_ALT,
    STB_GRID_ALT
}
