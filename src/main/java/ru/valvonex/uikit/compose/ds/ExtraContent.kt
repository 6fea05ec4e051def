/*
 * Binds the arguments of an Extra call, which are the extra text plus the touch, enabled and
 * selected state, into a composable content slot.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class ExtraContent(
    private val common: DsTabsItem.Narrow,
    private val style: DsTabsItem.Style.BaseStyle,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val touchState: MutableState<TouchState>,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val extraText: String
) : @Composable () -> Unit {
    /**
     * touchState goes through as the shared MutableState object, not its current value.
     */
    @Composable override fun invoke() =
        Extra(common, style, variation, touchState, isEnabled, isSelected, extraText)
}
