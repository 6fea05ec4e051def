/*
 * Gives the card-system logo's right offset from the variant alone and takes no grid. Every
 * branch, else included, yields 0 Dp, so no variant shifts the logo from the right edge.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp

import ru.valvonex.uikit.generated.components.VarBankCard.Variant

private object CardSystemLogoOffsetRight : (VarBankCard.Variant) -> Dp {
    override operator fun invoke(variant: VarBankCard.Variant): Dp {
        val result = when {
            variant == Variant.attis -> 0f
            variant == Variant.dione -> 0f
            variant == Variant.comus -> 0f
            else -> 0f
        }
        return Dp(result)
    }
}
