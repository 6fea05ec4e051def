/*
 * Gives the footer height for a card variant. dione gets 24.dp; attis, comus and the else fallback
 * get 16.dp, the same split ExpiryDateHeight uses.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object FooterHeight : (VarBankCard.Variant) -> Dp {
    override fun invoke(variant: VarBankCard.Variant): Dp {
        return when {
            variant == VarBankCard.Variant.attis ->
                16.dp
            variant == VarBankCard.Variant.dione ->
                24.dp
            variant == VarBankCard.Variant.comus ->
                16.dp
            else ->
                16.dp
        }
    }


}
