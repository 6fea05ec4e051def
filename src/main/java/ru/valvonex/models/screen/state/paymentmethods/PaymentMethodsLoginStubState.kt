/*
 * Holds the title, description and button caption for a login stub on the payment-methods screen,
 * and whether login is visible, which defaults to false.
 */
package ru.valvonex.models.screen.state.paymentmethods

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PaymentMethodsLoginStubState : ScreenState() {
    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var description: String? = null

    @Value
    @JvmField
    var buttonCaption: String? = null

    @Value
    @JvmField
    var isLoginVisible: Boolean = false
}
