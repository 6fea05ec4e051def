/*
 * Lists four grid types, each tagged with an integer value from 1 to 4.
 */
package ru.valvonex.uikit.compose

/**
 * Grid types.
 */
enum class UiKitGridType(val value: Int) {

    UNEVEN(1),

    EVEN(2),

    NARROW_UNEVEN(3),

    NARROW_EVEN(4)
}
