/*
 * Maps a touch state to the extra text color, with the enabled and selected flags fixed at
 * construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class ExtraTextColor(
    private val style: DsTabsItem.Style.BaseStyle,
    private val isEnabled: Boolean,
    private val isSelected: Boolean
) : (TouchState) -> Color {
    /**
     * Uses extraTextColorByState, not the caption color function.
     */
    override fun invoke(state: TouchState): Color =
        style.extraTextColorByState.invoke(isEnabled, isSelected, state)
}
