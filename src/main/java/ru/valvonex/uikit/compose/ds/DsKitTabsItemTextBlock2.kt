/*
 * Captures all fourteen arguments of a TextBlock call so that a restarted recompose scope can
 * replay it. These include two SoleaItem icons, three strings, a superscript style and a bulb
 * style. Every field is a fixed val, and touchState is a shared MutableState, so TextBlock reads
 * its current value on each replay.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.uikit.utils.SoleaItem

// Re-runs TextBlock with the captured arguments when its recompose scope restarts.
internal class DsKitTabsItemTextBlock2(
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
    private val extraText: String,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        // Three Strings, two SoleaItems and two Booleans sit among these positional arguments, so
        // reordering fields would silently swap texts, icons or the enabled and selected flags.
        TextBlock(
            common,
            style,
            variation,
            touchState,
            isEnabled,
            isSelected,
            leftIconImage,
            captionText,
            superscriptText,
            superscriptStyleIn,
            iconImage,
            bulbStyle,
            extraText,
            modifier,
        )
    }
}
