/*
 * Appends the variation's stripeWidth as a fixed width to a given modifier chain, usable wherever
 * a (Modifier) -> Modifier function is required.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsTabsItem

/**
 * Лямбда-модификатор для полосы.
 *
 * [invoke] добавляет к [modifier] `width(variation.stripeWidth)`.
 */
internal class StripeWidthModifier(
    private val variation: DsTabsItem.Variation.BaseVariation,
) : (Modifier) -> Modifier {
    /**
     * Earlier modifiers stay first in the chain.
     */
    override fun invoke(modifier: Modifier): Modifier =
        modifier.width(variation.stripeWidth)
}
