/*
 * Maps a TouchState to an animation duration, using the default for any state other than Touched
 * or Focused.
 */
package ru.valvonex.uikit.compose

import ru.valvonex.dskt.TouchState

internal class ColorFocusDurationSelector(
    private val touchedDuration: Int,
    private val focusedDuration: Int,
    private val defaultDuration: Int
): (TouchState) -> Int {

    override fun invoke(state: TouchState): Int {
        // Idle, and any other state besides Touched and Focused, falls through to defaultDuration.
        return when (state) {
            TouchState.Touched -> touchedDuration
            TouchState.Focused -> focusedDuration
            else -> defaultDuration
        }
    }
}
