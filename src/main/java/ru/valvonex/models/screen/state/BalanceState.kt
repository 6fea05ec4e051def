package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@Immutable
class BalanceState : ScreenState() {

    @Value
    @JvmField
    var isVisible = true

    @Value
    var isLoading = false

    /**
     * balance is a display string, so a zero amount is flagged separately by isZero.
     */
    @Value
    @JvmField
    var isZero = false

    @Value
    @JvmField
    var balance = ""

    /** The account screen's balance and cashback, each as an amount and its currency. */
    @JvmField
    var balanceValue: String? = null

    @JvmField
    var balanceCurrency: String? = null

    @JvmField
    var cashbackValue: String? = null

    @JvmField
    var cashbackCurrency: String? = null
}
