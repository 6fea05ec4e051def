/*
 * Bundles every argument of a Stripe call into a parameterless composable object, so the stripe
 * can be handed on wherever a plain content lambda is expected.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class StripeContent(
    private val common: DsTabsItem.Narrow,
    private val style: DsTabsItem.Style.BaseStyle,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val touchState: MutableState<TouchState>,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    /**
     * Passes values in constructor order, and passes touchState as the MutableState itself rather
     * than its current value.
     */
    @Composable
    override fun invoke() {
        Stripe(common, style, variation, isEnabled, isSelected, touchState, modifier)
    }
}
