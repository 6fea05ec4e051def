/*
 * Maps a TouchState to a Float value, so callers can pick values such as alpha or scale per state.
 */
package ru.valvonex.uikit.compose

import ru.valvonex.dskt.TouchState

internal class FloatFocusValueSelector(
    private val touchedValue: Float,
    private val focusedValue: Float,
    private val defaultValue: Float
): (TouchState) -> Float {

    override fun invoke(state: TouchState): Float {
        // Idle falls to defaultValue through the else branch.
        return when (state) {
            TouchState.Touched -> touchedValue
            TouchState.Focused -> focusedValue
            else -> defaultValue
        }
    }
}
