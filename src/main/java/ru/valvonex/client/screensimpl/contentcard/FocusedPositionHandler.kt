/*
 * Returns a suspend callback that turns a focused dpad position into three screen flags.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import ru.valvonex.uikit.compose.DpadFocusedPosition

@Composable
private fun FocusedPositionHandler(
    showTrailerFull: MutableState<Boolean>,
    enableBg: MutableState<Boolean>,
    tabsFocused: MutableState<Boolean>,
): suspend (DpadFocusedPosition) -> Unit {
    return {
        val isFullMode = it is DpadFocusedPosition.Up
        showTrailerFull.value = isFullMode

        // The background is on for Up, which is full mode, and for grid row 0; tabsFocused is set
        // only for grid row 1.
        enableBg.value = isFullMode || ((it as? DpadFocusedPosition.Grid)?.y == 0)

        tabsFocused.value =
            it is DpadFocusedPosition.Grid && it.y == 1
    }
}
