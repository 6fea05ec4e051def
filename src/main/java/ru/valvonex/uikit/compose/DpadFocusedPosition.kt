/*
 * Positions a focusable element can take: a grid cell, an upper-grid cell, up, down or unknown,
 * with UpGridZero as the shared upper cell (0, 0).
 */
package ru.valvonex.uikit.compose

sealed class DpadFocusedPosition {
    data class Grid(val x: Int, val y: Int) : DpadFocusedPosition()
    object Up : DpadFocusedPosition()
    data class UpGrid(val x: Int, val y: Int) : DpadFocusedPosition()
    object Down : DpadFocusedPosition()
    object Unknown : DpadFocusedPosition()

    companion object {
        val UpGridZero = UpGrid(0, 0)
    }
}
