/*
 * Packages an Icon call with its fixed arguments as a composable content slot.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.uikit.utils.SoleaItem

internal class IconContent(
    private val common: DsTabsItem.Narrow,
    private val iconImage: SoleaItem,
    private val modifier: Modifier
) : @Composable () -> Unit {
    /**
     * Unlike LeftIcon, Icon receives no enabled or selected flags.
     */
    @Composable override fun invoke() = Icon(common, iconImage, modifier)
}
