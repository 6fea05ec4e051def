/*
 * Returns the key "16" for tisael and orual and null for every other variation. These are the same
 * two variations for which VarArrowButton.extraIcon.exists is true and extraIcon.iconRef is
 * sort_16.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.uikit.generated.components.VarArrowButton.Variation

internal object ExtraIconSizekey : (Variation) -> String? {
    override fun invoke(v: Variation): String? =
        when {
            v == Variation.elthos -> null
            v == Variation.tisael -> "16"
            v == Variation.vasal -> null
            v == Variation.orual -> "16"
            v == Variation.andel -> null
            v == Variation.somil -> null
            v == Variation.cazael -> null
            else -> null
        }
}
