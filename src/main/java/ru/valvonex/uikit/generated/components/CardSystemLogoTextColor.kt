/*
 * Picks the colour of the card system logo text from the card's bank. Every branch returns a
 * DsColor token made fully opaque: sofia for all listed banks except one, which gets osaka. Any
 * Bank value not named in a branch falls to else and also gets sofia.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Implements the function type (VarBankCard.Bank) -> Color, so an instance can be called like a
 * lambda or passed where one is expected. Being a class rather than an object, it must be
 * instantiated before use, but it holds no state.
 */
internal class CardSystemLogoTextColor : (VarBankCard.Bank) -> Color {
    override fun invoke(bank: VarBankCard.Bank): Color {
        return when {
            // Branches are tested top to bottom with == and the first match wins. copy(alpha = 1f)
            // replaces whatever alpha the token carries.
            bank == VarBankCard.Bank.other ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.alfabank ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.citibank ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.gazprombank ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.mkb ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.open ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.psbbank ->
                DsColor.sofia.color.copy(alpha = 1f)
            // This is the only branch with a different token: this bank gets osaka instead of
            // sofia.
            bank == VarBankCard.Bank.raifeisen ->
                DsColor.osaka.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.rosbank ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.sberbank ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.sberPay ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.unicredit ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.tinkoff ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.uralsib ->
                DsColor.sofia.color.copy(alpha = 1f)
            bank == VarBankCard.Bank.vtb24 ->
                DsColor.sofia.color.copy(alpha = 1f)
            else ->
                DsColor.sofia.color.copy(alpha = 1f)
        }
    }


}
