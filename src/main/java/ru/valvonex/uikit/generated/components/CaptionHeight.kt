/*
 * Gives the caption height per variation: 16dp for elthos and somil, 20dp for tisael, vasal, orual
 * and andel, and 22dp for cazael and the fallback, the same numbers as VarArrowButton.ROOT.height.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.generated.components.VarArrowButton.Variation

internal object CaptionHeight : (Variation) -> Dp {
    override fun invoke(v: Variation): Dp =
        when {
            v == Variation.elthos -> 16f.dp
            v == Variation.tisael -> 20f.dp
            v == Variation.vasal -> 20f.dp
            v == Variation.orual -> 20f.dp
            v == Variation.andel -> 20f.dp
            v == Variation.somil -> 16f.dp
            v == Variation.cazael -> 22f.dp
            else -> 22f.dp
        }
}
