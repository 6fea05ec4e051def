/*
 * Extends the base payment item with an add-card flag and an expiry date, and has no bank field,
 * unlike the bank card state.
 */
package ru.valvonex.models.screen.state.paymentmethods

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PaymentMethodsSberPayCardState : PaymentMethodsBaseItemState {
    @JvmField @Value
    var isAddCard = false
    @JvmField @Value var expiryDate: String? = null

    constructor()

    /**
     * Copies the five base fields only, so isAddCard stays false and expiryDate stays null until
     * they are set.
     */
    constructor(baseState: PaymentMethodsBaseItemState) {
        id = baseState.id
        title = baseState.title
        psType = baseState.psType
        withSubscription = baseState.withSubscription
        notice = baseState.notice
    }
}
