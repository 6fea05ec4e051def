/*
 * Gives the expiry date height for a card variant. dione gets 24.dp, while attis, comus and any
 * variant caught by else get 16.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class ExpiryDateHeight : (VarBankCard.Variant) -> Dp {
    override fun invoke(variant: VarBankCard.Variant): Dp {
        return when {
            variant == VarBankCard.Variant.attis ->
                16.dp
            // FooterHeight returns the same value for each variant, so the two heights stay equal.
            variant == VarBankCard.Variant.dione ->
                24.dp
            variant == VarBankCard.Variant.comus ->
                16.dp
            else ->
                16.dp
        }
    }


}
