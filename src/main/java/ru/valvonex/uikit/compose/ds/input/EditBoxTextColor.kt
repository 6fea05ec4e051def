/*
 * Maps a touch state to the edit box text color from the style; the error flag is fixed at
 * construction.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput

internal class EditBoxTextColor(
    private val style: DsInput.Style.BaseStyle,
    private val isError: Boolean,
): (TouchState) -> Color {

    override fun invoke(state: TouchState): Color {
        return style.editboxTextColorByState(isError, state)
    }
}
