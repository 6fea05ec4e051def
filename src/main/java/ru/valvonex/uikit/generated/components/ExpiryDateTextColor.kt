/*
 * Chooses the expiry date text colour from the night-mode flag and the card's bank. The when tests
 * its branches top to bottom and returns the first match. Each result is a DsColor token forced to
 * full opacity by copy(alpha = 1f). With nightMode true, banks get sofia except one, which gets
 * osaka; with nightMode false, every listed bank gets hanoi. A Bank value named in no branch falls
 * to else and gets sofia in either mode.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * A stateless singleton implementing (Boolean, VarBankCard.Bank) -> Color. It is called like a
 * two-argument function, with the night-mode flag first.
 */
internal object ExpiryDateTextColor : (Boolean, VarBankCard.Bank) -> Color {
    override fun invoke(nightMode: Boolean, bank: VarBankCard.Bank): Color {
        return when {
            // Night-mode branches. Each pairs nightMode with one bank, so when nightMode is false
            // none of these fifteen branches can match and evaluation moves on to the !nightMode
            // branches below.
            nightMode && bank == VarBankCard.Bank.other ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.alfabank ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.citibank ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.gazprombank ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.mkb ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.open ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.psbbank ->
                DsColor.sofia.color.copy(alpha = 1f)
            // This is the one night-mode exception: this bank gets osaka rather than sofia, the
            // same token CardSystemLogoTextColor gives it.
            nightMode && bank == VarBankCard.Bank.raifeisen ->
                DsColor.osaka.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.rosbank ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.sberbank ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.sberPay ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.unicredit ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.tinkoff ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.uralsib ->
                DsColor.sofia.color.copy(alpha = 1f)
            nightMode && bank == VarBankCard.Bank.vtb24 ->
                DsColor.sofia.color.copy(alpha = 1f)
            // Day-mode branches, where every listed bank returns hanoi, so the day colour does not
            // vary by bank. Example: nightMode = false with bank = other fails every nightMode &&
            // test above, then matches this first branch and returns hanoi.
            !nightMode && bank == VarBankCard.Bank.other ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.alfabank ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.citibank ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.gazprombank ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.mkb ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.open ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.psbbank ->
                DsColor.hanoi.color.copy(alpha = 1f)
            // In day mode this bank also takes hanoi; its osaka colour applies only when nightMode
            // is true.
            !nightMode && bank == VarBankCard.Bank.raifeisen ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.rosbank ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.sberbank ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.sberPay ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.unicredit ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.tinkoff ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.uralsib ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.vtb24 ->
                DsColor.hanoi.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.other ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.alfabank ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.citibank ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.gazprombank ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.mkb ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.open ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.psbbank ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.raifeisen ->
                DsColor.osaka.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.rosbank ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.sberbank ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.sberPay ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.unicredit ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.tinkoff ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.uralsib ->
                DsColor.sofia.color.copy(alpha = 1f)
            !nightMode && bank == VarBankCard.Bank.vtb24 ->
                DsColor.sofia.color.copy(alpha = 1f)
            else ->
                DsColor.sofia.color.copy(alpha = 1f)
        }
    }


}
