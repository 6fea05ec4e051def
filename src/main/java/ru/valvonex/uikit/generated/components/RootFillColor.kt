/*
 * Maps a TouchState to the segment control item's root fill color. The style is fixed, and the
 * checked flag is read from the shared state on every call, so toggling needs no new instance.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState

internal class RootFillColor(
    private val isChecked: MutableState<Boolean>,
    private val style: VarSegmentControlItem.Style,
) : (TouchState) -> Color {
    override fun invoke(state: TouchState): Color = VarSegmentControlItem.ROOT.fillColor(
        isChecked.value,
        style,
        state,
    )
}
