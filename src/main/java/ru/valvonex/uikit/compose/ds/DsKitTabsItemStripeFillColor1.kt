/*
 * Turns a TouchState into the stripe fill color by delegating to the style, with the enabled and
 * selected flags fixed at construction so only the touch state varies.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class DsKitTabsItemStripeFillColor1(
    private val style: DsTabsItem.Style.BaseStyle,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
) : (TouchState) -> Color {

    override fun invoke(value: TouchState): Color {
        return style.stripeFillColorByState(isEnabled, isSelected, value)
    }
}
