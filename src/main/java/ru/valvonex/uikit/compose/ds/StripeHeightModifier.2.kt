package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsTabsItem

/**
 * Applies the stripe height of the variation fixed at construction.
 */
internal class StripeHeightModifier(
    private val variation: DsTabsItem.Variation.BaseVariation,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = modifier.height(variation.stripeHeight)
}
