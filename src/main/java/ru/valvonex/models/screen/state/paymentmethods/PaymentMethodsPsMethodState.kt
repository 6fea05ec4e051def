/*
 * Holds one payment method entry for a payment-methods list: its display text, payment-system
 * keys, account id, and flags for being new or in use, with inUseText for the in-use case. The
 * @Stable annotation marks the class as stable to Compose.
 */
package ru.valvonex.models.screen.state.paymentmethods

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class PaymentMethodsPsMethodState : ScreenState() {
    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var extra: String? = null

    @Value
    @JvmField
    var psTypeKey: String? = null

    @Value
    @JvmField
    var isNew: Boolean = false

    @Value
    @JvmField
    var inUse: Boolean = false

    @Value
    @JvmField
    var inUseText: String? = null

    @Value
    var psKey: PsKey? = null

    @Value
    var psAccountId: Long = 0

    @Value
    var bankKey: String? = null
}
