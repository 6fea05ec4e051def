/*
 * Lists grid variants, each tied to a fixed integer code; the codes run 1 to 6, then jump to 10.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout

enum class UiKitGridType(val value: Int) {
    UNEVEN(1),
    EVEN(2),
    NARROW_UNEVEN(3),
    NARROW_EVEN(4),
    MODERN_PAGES(5),
    GRID_TYPE_MODERN_UNFINISHED_PAGES_BLOCK(6),
    GRID_TYPE_EVEN_GRID_ALT(10);
}
