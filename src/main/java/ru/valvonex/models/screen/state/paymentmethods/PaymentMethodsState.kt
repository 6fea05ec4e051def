/*
 * Holds the payment-methods screen: a title, a method count, an empty-state title, and three
 * groups of PaymentMethodsPsMethodState entries named sbps, bankCards and sberPays, each with its
 * own title.
 */
package ru.valvonex.models.screen.state.paymentmethods

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PaymentMethodsState : ScreenState() {
    @Value
    @JvmField
    var title: String? = null

    /**
     * Nullable and set on its own, so nothing here ties it to the sizes of the three arrays.
     */
    @Value
    @JvmField
    var psMethodCount: Int? = null

    @Value
    @JvmField
    var emptyTitle: String? = null

    /**
     * Each group array is null until set, which is a different state from an empty array.
     */
    @Value
    @JvmField
    var sbps: Array<PaymentMethodsPsMethodState>? = null

    @Value
    @JvmField
    var sbpsTitle: String? = null

    @Value
    @JvmField
    var bankCards: Array<PaymentMethodsPsMethodState>? = null

    @Value
    @JvmField
    var bankCardsTitle: String? = null

    @Value
    @JvmField
    var sberPays: Array<PaymentMethodsPsMethodState>? = null

    @Value
    @JvmField
    var sberPaysTitle: String? = null
}
