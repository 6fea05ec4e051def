/*
 * Packages a Bulb call with its fixed arguments as a value that can fill a composable content
 * slot.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class BulbContent(
    private val common: DsTabsItem.Narrow,
    private val bulbStyle: DsBulb.Style.BaseStyle,
    private val modifier: Modifier
) : @Composable () -> Unit {
    /**
     * Forwards the stored values unchanged on every invocation.
     */
    @Composable override fun invoke() = Bulb(common, bulbStyle, modifier)
}
