/*
 * Turns a touch state into the edit box fill color of the given input style.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput

internal class BackgroundColorByState(
    private val style: DsInput.Style.BaseStyle,
    private val isError: MutableState<Boolean>,
) : (TouchState) -> Color {
    override fun invoke(state: TouchState): Color {
        // Reads isError.value on each call, so a later error change takes effect without a new
        // instance.
        return style.editboxFillColorByState(isError.value, state)
    }
}
