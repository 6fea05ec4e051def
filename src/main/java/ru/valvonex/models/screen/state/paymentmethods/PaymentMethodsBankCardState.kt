/*
 * Adds bank-card details to the base payment-method item, and its second constructor turns a
 * generic item into a card item by copying fields.
 */
package ru.valvonex.models.screen.state.paymentmethods

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PaymentMethodsBankCardState : PaymentMethodsBaseItemState {
    @JvmField @Value var isAddCard = false
    @JvmField @Value var expiryDate: String? = null
    @JvmField @Value var bank: String? = null

    constructor()

    /**
     * Copies all five base fields, while isAddCard, expiryDate and bank keep their defaults until
     * the caller sets them.
     */
    constructor(baseState: PaymentMethodsBaseItemState) {
        id = baseState.id
        title = baseState.title
        psType = baseState.psType
        withSubscription = baseState.withSubscription
        notice = baseState.notice
    }
}
