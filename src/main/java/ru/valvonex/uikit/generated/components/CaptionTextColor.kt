package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState

/**
 * Reads isChecked.value on each call, so toggles apply without rebuilding; isEnabled is fixed.
 */
internal class CaptionTextColor(
    private val isEnabled: Boolean,
    private val isChecked: MutableState<Boolean>,
) : (TouchState) -> Color {
    override fun invoke(state: TouchState): Color = VarSegmentControlItem.caption.textColor(
        isEnabled,
        isChecked.value,
        state,
    )
}
