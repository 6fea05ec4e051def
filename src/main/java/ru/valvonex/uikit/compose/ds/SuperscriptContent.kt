/*
 * Captures everything a Superscript call needs and replays it as a parameterless composable, so
 * the superscript can be passed on as a plain content slot.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class SuperscriptContent(
    private val common: DsTabsItem.Narrow,
    private val style: DsTabsItem.Style.BaseStyle,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val touchState: MutableState<TouchState>,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val superscriptText: String,
    private val superscriptStyleIn: DsSuperscript.Style.BaseStyle,
) : @Composable () -> Unit {
    /**
     * Arguments keep constructor order, where touchState comes before the enabled and selected
     * flags, unlike the order StripeContent uses.
     */
    @Composable
    override fun invoke() {
        Superscript(common, style, variation, touchState, isEnabled, isSelected, superscriptText, superscriptStyleIn)
    }
}
