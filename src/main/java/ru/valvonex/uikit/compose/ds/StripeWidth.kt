/*
 * Extends a modifier chain with a fixed width taken from the variation's stripeWidth.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsTabsItem

internal class StripeWidth(
    private val variation: DsTabsItem.Variation.BaseVariation
) : (Modifier) -> Modifier {
    /**
     * stripeWidth must be a Dp, which is what Modifier.width accepts. The width is appended to the
     * incoming chain.
     */
    override fun invoke(modifier: Modifier): Modifier =
        modifier.width(variation.stripeWidth)
}
