/*
 * Maps a TouchState to a Color, so callers can pick different colors for the pressed, focused and
 * resting looks.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState

internal class ColorFocusValueSelector(
    private val touchedValue: Color,
    private val focusedValue: Color,
    private val defaultValue: Color
): (TouchState) -> Color {

    override fun invoke(state: TouchState): Color {
        // Idle, and any other state besides Touched and Focused, gets defaultValue.
        return when (state) {
            TouchState.Touched -> touchedValue
            TouchState.Focused -> focusedValue
            else -> defaultValue
        }
    }
}
