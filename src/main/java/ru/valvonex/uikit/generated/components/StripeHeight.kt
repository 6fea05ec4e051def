/*
 * Returns null for every variation, including the fallback. This lines up with
 * VarArrowButton.stripe.exists, which is false for every variation.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.uikit.generated.components.VarArrowButton.Variation

internal object StripeHeight : (Variation) -> String? {
    override fun invoke(v: Variation): String? =
        when {
            v == Variation.elthos -> null
            v == Variation.tisael -> null
            v == Variation.vasal -> null
            v == Variation.orual -> null
            v == Variation.andel -> null
            v == Variation.somil -> null
            v == Variation.cazael -> null
            else -> null
        }
}
