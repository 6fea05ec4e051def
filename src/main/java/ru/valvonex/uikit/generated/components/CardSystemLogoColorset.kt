/*
 * Chooses the SoleaColors set for the card-system logo from the bank alone. It returns the when
 * result directly, with no wrapping or alpha change.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.uikit.generated.components.VarBankCard.Bank

private object CardSystemLogoColorset : (VarBankCard.Bank) -> SoleaColors {
    override operator fun invoke(bank: VarBankCard.Bank): SoleaColors {
        return when {
            bank == Bank.other -> SoleaColors.white
            bank == Bank.alfabank -> SoleaColors.white
            bank == Bank.citibank -> SoleaColors.white
            bank == Bank.gazprombank -> SoleaColors.white
            bank == Bank.mkb -> SoleaColors.white
            bank == Bank.open -> SoleaColors.white
            bank == Bank.psbbank -> SoleaColors.white
            // Raifeisen alone gets black. Every other listed bank and the else branch get white.
            // The same bank is also the single exception in CardNumberTextColor, where it switches
            // from sofia to osaka, so the two tables give that bank its own pairing of text color
            // and logo colors.
            bank == Bank.raifeisen -> SoleaColors.black
            bank == Bank.rosbank -> SoleaColors.white
            bank == Bank.sberbank -> SoleaColors.white
            bank == Bank.sberPay -> SoleaColors.white
            bank == Bank.unicredit -> SoleaColors.white
            bank == Bank.tinkoff -> SoleaColors.white
            bank == Bank.uralsib -> SoleaColors.white
            bank == Bank.vtb24 -> SoleaColors.white
            else -> SoleaColors.white
        }
    }
}
