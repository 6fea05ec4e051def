/*
 * Maps a touch state to the stripe fill colour, with the style and the enabled and selected flags
 * fixed at construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class StripeFillColorByState(
    private val style: DsTabsItem.Style.BaseStyle,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
) : (TouchState) -> Color {
    override fun invoke(state: TouchState) = style.stripeFillColorByState(isEnabled, isSelected, state)
}
