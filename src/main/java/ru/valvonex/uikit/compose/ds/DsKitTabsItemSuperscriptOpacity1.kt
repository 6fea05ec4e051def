/*
 * Maps a TouchState to the superscript opacity as a Float, asking the style with the enabled and
 * selected flags that were fixed at construction.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class DsKitTabsItemSuperscriptOpacity1(
    private val style: DsTabsItem.Style.BaseStyle,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
) : (TouchState) -> Float {

    override fun invoke(value: TouchState): Float {
        return style.superscriptOpacityByState(isEnabled, isSelected, value)
    }
}
