/*
 * Carries the strings a payment error result screen shows as mutable @Value properties; each one
 * stays null unless the caller passes a value.
 */
package ru.valvonex.models.screen.state.paymentresult

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PaymentErrorResultScreenState(
    @Value
    var title: String? = null,
    @Value
    var subtitle: String? = null,
    @Value
    var badgeText: String? = null,
    @Value
    var primaryButtonCaption: String? = null,
    @Value
    var otherButtonCaption: String? = null
): ScreenState()
