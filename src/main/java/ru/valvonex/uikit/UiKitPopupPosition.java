/*
 * Four popup placements: below, above, to the left and to the right.
 */
package ru.valvonex.uikit;

public enum UiKitPopupPosition {
    BOTTOM,
    TOP,
    LEFT,
    RIGHT
}
