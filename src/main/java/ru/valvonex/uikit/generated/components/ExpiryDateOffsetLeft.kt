/*
 * Gives the left offset of the expiry date for a card variant. Every branch, else included,
 * returns 0.dp, so the result never depends on the variant.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ExpiryDateOffsetLeft : (VarBankCard.Variant) -> Dp {
    override fun invoke(variant: VarBankCard.Variant): Dp {
        return when {
            // A new variant needs no branch here unless it should differ from 0.dp.
            variant == VarBankCard.Variant.attis ->
                0.dp
            variant == VarBankCard.Variant.dione ->
                0.dp
            variant == VarBankCard.Variant.comus ->
                0.dp
            else ->
                0.dp
        }
    }


}
