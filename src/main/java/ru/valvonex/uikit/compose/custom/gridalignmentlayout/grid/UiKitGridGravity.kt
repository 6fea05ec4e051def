/*
 * Lists the alignment choices for a grid child; UiKitGridPosition defaults to FILL.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

enum class UiKitGridGravity {
    START,
    FILL
}
