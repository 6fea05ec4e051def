/*
 * Describes one payable bank: display name, payment method type, app link schema and whether its
 * app is installed.
 */
package ru.valvonex.billing.bankapps

import ru.valvonex.models.screen.state.payment.PaymentMethodType

class BankInfo(
    val name: Name,
    val type: PaymentMethodType,
    val schema: String = "",
    val isAppInstalled: Boolean = false
) {
    enum class Name(val displayName: String) {
        SBER("СберБанк"),
        T_BANK("Т-Банк"),
        VTB("ВТБ"),
        ALFA_BANK("Альфа-Банк")
    }
}
