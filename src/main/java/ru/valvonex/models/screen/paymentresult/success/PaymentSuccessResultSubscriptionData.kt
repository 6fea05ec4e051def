/*
 * Carries the purchase and subscription behind a successful payment result; each constructor
 * argument seeds a mutable @Value property.
 */
package ru.valvonex.models.screen.paymentresult.success

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.processor.Value

class PaymentSuccessResultSubscriptionData(
    purchase: IviPurchase? = null,
    subscriptionId: Int = -1,
    subscriptionTitle: String = ""
) : BaseValue() {

    @Value
    var purchase: IviPurchase? = purchase

    /**
     * Defaults to -1 when not passed.
     */
    @Value
    var subscriptionId = subscriptionId

    @Value
    var subscriptionTitle = subscriptionTitle
}
