/*
 * Maps a bank name to a short label and builds a payment-method section named "new_sbp_" plus that
 * label, so both interactors report SBP bank picks the same way.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.billing.bankapps.BankInfo
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/** Фабрика для ROX событий связывания новых методов оплаты */
object LinkPaymentMethodRocketFactory {

    fun getNewSbpBankPaymentMethodSection(bankName: BankInfo.Name?): RocketUIElement {
        // Null and any bank not listed here fall to "undefined"; e.g. T_BANK gives "new_sbp_tbank"
        // and null gives "new_sbp_undefined".
        val bankSectionName = when (bankName) {
            BankInfo.Name.SBER -> "sber"
            BankInfo.Name.VTB -> "vtb"
            BankInfo.Name.T_BANK -> "tbank"
            BankInfo.Name.ALFA_BANK -> "alfa"
            else -> "undefined"
        }
        return RocketUiFactory.paymentMethodSection("new_sbp_$bankSectionName")
    }
}
