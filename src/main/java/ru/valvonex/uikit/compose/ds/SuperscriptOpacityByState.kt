/*
 * Maps a touch state to superscript opacity, with the style and the enabled and selected flags
 * fixed when built.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class SuperscriptOpacityByState(
    private val style: DsTabsItem.Style.BaseStyle,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
) : (TouchState) -> Float {
    override fun invoke(state: TouchState) = style.superscriptOpacityByState(isEnabled, isSelected, state)
}
