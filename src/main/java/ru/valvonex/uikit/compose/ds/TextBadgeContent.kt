/*
 * Captures the text badge arguments and replays them as a parameterless composable content slot.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.dskt.generated.organism.DsTextBadge

internal class TextBadgeContent(
    private val common: DsTabsItem.Narrow,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val textBadgeText: String,
    private val textBadgeStyle: DsTextBadge.Style.BaseStyle,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    /**
     * No tab item style or touch state reaches TextBadge here; the badge's look comes only from
     * variation, the flags and its own textBadgeStyle.
     */
    @Composable
    override fun invoke() {
        TextBadge(common, variation, isEnabled, isSelected, textBadgeText, textBadgeStyle, modifier)
    }
}
