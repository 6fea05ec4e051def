/*
 * Maps a touch state to the caption text color, with the enabled and selected flags fixed at
 * construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class CaptionTextColor(
    private val style: DsTabsItem.Style.BaseStyle,
    private val isEnabled: Boolean,
    private val isSelected: Boolean
) : (TouchState) -> Color {
    /**
     * Delegates to the style's captionTextColorByState, passing the two flags before the state.
     */
    override fun invoke(state: TouchState): Color =
        style.captionTextColorByState.invoke(isEnabled, isSelected, state)
}
