/*
 * Picks the DsTypo text style for the expiry date by card variant. dione uses melia, while attis,
 * comus and any variant caught by else use petraea.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsTypo

internal object ExpiryDateTypo : (VarBankCard.Variant) -> DsTypo {
    override fun invoke(variant: VarBankCard.Variant): DsTypo {
        return when {
            variant == VarBankCard.Variant.attis ->
                DsTypo.petraea
            variant == VarBankCard.Variant.dione ->
                DsTypo.melia
            variant == VarBankCard.Variant.comus ->
                DsTypo.petraea
            else ->
                DsTypo.petraea
        }
    }


}
