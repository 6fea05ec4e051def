/*
 * Captures the twelve arguments of a CaptionRow call and replays them as a composable content
 * slot. The caller can then hand the row to a layout as a plain value.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.uikit.utils.SoleaItem

/**
 * touchState is passed on as the MutableState object itself, not a snapshot of its value, so it
 * stays tied to the caller's state. The other fields are fixed at construction.
 */
internal class CaptionRowContent(
    private val common: DsTabsItem.Narrow,
    private val style: DsTabsItem.Style.BaseStyle,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val touchState: MutableState<TouchState>,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val leftIconImage: SoleaItem,
    private val captionText: String,
    private val superscriptText: String,
    private val superscriptStyleIn: DsSuperscript.Style.BaseStyle,
    private val iconImage: SoleaItem,
    private val bulbStyle: DsBulb.Style.BaseStyle
) : @Composable () -> Unit {
    /**
     * Arguments are positional, so their order must follow CaptionRow's parameter list.
     */
    @Composable override fun invoke() = CaptionRow(
        common, style, variation, touchState, isEnabled, isSelected,
        leftIconImage, captionText, superscriptText, superscriptStyleIn, iconImage, bulbStyle
    )
}
