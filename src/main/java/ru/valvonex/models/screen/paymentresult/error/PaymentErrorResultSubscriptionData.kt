/*
 * Carries subscription details for a failed payment result; each constructor argument seeds a
 * mutable @Value property, renewal fields defaulting to null.
 */
package ru.valvonex.models.screen.paymentresult.error

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PaymentErrorResultSubscriptionData(
    subscriptionId: Int = -1,
    subscriptionTitle: String = "",
    isTrial: Boolean = false,
    renewalPeriod: Int? = null,
    renewalPrice: Float? = null,
    renewalPriceCurrencySymbol: String? = null
) : BaseValue() {

    /**
     * Defaults to -1, and the title to an empty string, when not passed.
     */
    @Value
    var subscriptionId = subscriptionId

    @Value
    var subscriptionTitle = subscriptionTitle

    @Value
    var isTrial = isTrial

    @Value
    var renewalPeriod: Int? = renewalPeriod

    @Value
    var renewalPrice: Float? = renewalPrice

    @Value
    var renewalPriceCurrencySymbol: String? = renewalPriceCurrencySymbol
}
