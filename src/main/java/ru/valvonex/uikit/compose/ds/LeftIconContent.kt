/*
 * Packages a LeftIcon call, which also receives the enabled and selected flags, as a composable
 * content slot.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.uikit.utils.SoleaItem

internal class LeftIconContent(
    private val common: DsTabsItem.Narrow,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val leftIconImage: SoleaItem,
    private val modifier: Modifier
) : @Composable () -> Unit {
    /**
     * Arguments are forwarded unchanged each time the slot is invoked.
     */
    @Composable override fun invoke() = LeftIcon(common, isEnabled, isSelected, leftIconImage, modifier)
}
