/*
 * Pairs currency codes with display symbols. valueOf matches four codes exactly and returns RUB
 * for anything else, null included; for example, "usd" gives RUB.
 */
package ru.valvonex.models.billing

enum class Currencies(val symbol: String) {
    RUB("₽"),
    USD("$"),
    EUR("€"),
    UZS(" So\u02bbm"),
    KZT("₸");

    companion object {
        fun valueOf(s: String? = null) = when (s) {
            "USD" -> USD
            "EUR" -> EUR
            "UZS" -> UZS
            "KZT" -> KZT
            else -> RUB
        }
    }
}
