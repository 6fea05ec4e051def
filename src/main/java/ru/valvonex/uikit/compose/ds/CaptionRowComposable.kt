/*
 * Bundles everything one content row of a tab item needs (caption and superscript texts, both
 * icons, superscript and bulb styles, and the state flags) and renders CaptionRow with those
 * values on each invocation in composition.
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
 * Предконфигурированный композабл строки с содержимым.
 *
 * [invoke] вызывает [CaptionRow] с сохраненными значениями.
 */
internal class CaptionRowComposable(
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
    private val bulbStyle: DsBulb.Style.BaseStyle,
) {
    @Composable
    operator fun invoke() {
        // Twelve arguments are passed by position, so their order must match CaptionRow exactly;
        // the two String texts and the two SoleaItem icons would be swapped silently if reordered.
        CaptionRow(
            common, style, variation, touchState, isEnabled, isSelected, leftIconImage, captionText,
            superscriptText, superscriptStyleIn, iconImage, bulbStyle,
        )
    }
}
