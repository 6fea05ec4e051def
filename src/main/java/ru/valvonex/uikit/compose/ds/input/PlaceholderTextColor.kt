/*
 * Maps a touch state to a placeholder text color from the style.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput

internal class PlaceholderTextColor(
    private val style: DsInput.Style.BaseStyle,
    private val inputState: MutableState<InputState>,
    private val isError: Boolean,
): (TouchState) -> Color {

    override fun invoke(state: TouchState): Color {
        // inputState is read on each call, not at construction, so the color tracks its current
        // value.
        return style.placeholderTextColorByState(inputState.value.state, isError, state)
    }
}
