/*
 * Carries the strings a payment success result screen shows as mutable @Value properties,
 * including an array of body texts; each one defaults to null.
 */
package ru.valvonex.models.screen.state.paymentresult

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PaymentSuccessResultScreenState(
    @Value
    var title: String? = null,
    @Value
    var subtitle: String? = null,
    @Value
    var texts: Array<String>? = null,
    @Value
    var linkText: String? = null,
    @Value
    var primaryButtonCaption: String? = null,
    @Value
    var otherButtonCaption: String? = null,
): ScreenState()
