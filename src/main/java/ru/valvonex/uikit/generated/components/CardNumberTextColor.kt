/*
 * Picks the card number's text color for a bank by matching the bank in a when block. It reads one
 * DsColor token's color and copies it with alpha set to 1. The result does not depend on the grid
 * or the variant, only on the bank.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.generated.components.VarBankCard.Bank

private object CardNumberTextColor : (VarBankCard.Bank) -> Color {
    override operator fun invoke(bank: VarBankCard.Bank): Color {
        val result = when {
            // The copy with alpha = 1f makes the result opaque, whatever alpha the token itself
            // carries.
            bank == Bank.other -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.alfabank -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.citibank -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.gazprombank -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.mkb -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.open -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.psbbank -> DsColor.sofia.color.copy(alpha = 1f)
            // Raifeisen is the only bank that uses osaka. Every other listed bank and the else
            // branch use sofia, so an unlisted bank also gets sofia.
            bank == Bank.raifeisen -> DsColor.osaka.color.copy(alpha = 1f)
            bank == Bank.rosbank -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.sberbank -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.sberPay -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.unicredit -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.tinkoff -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.uralsib -> DsColor.sofia.color.copy(alpha = 1f)
            bank == Bank.vtb24 -> DsColor.sofia.color.copy(alpha = 1f)
            else -> DsColor.sofia.color.copy(alpha = 1f)
        }
        return result
    }
}
