/*
 * Appends the variation's stripeHeight to any modifier chain passed in, for places expecting a
 * (Modifier) -> Modifier function.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsTabsItem

/**
 * Лямбда-модификатор для полосы.
 *
 * [invoke] добавляет к [modifier] `height(variation.stripeHeight)`.
 */
internal class StripeHeightModifier(
    private val variation: DsTabsItem.Variation.BaseVariation,
) : (Modifier) -> Modifier {
    /**
     * The incoming chain is kept, and the height is appended after it.
     */
    override fun invoke(modifier: Modifier): Modifier =
        modifier.height(variation.stripeHeight)
}
