/*
 * Holds a subscription's title and two flags, bundle and affiliate, which both start as false.
 */
package ru.valvonex.models.profit

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SubscriptionAttributes : BaseValue() {
    @Value(jsonKey = "bundle_subscription")
    var bundleSubscription: Boolean = false

    @Value(jsonKey = "affiliate_subscription")
    var affiliateSubscription: Boolean = false

    @Value(jsonKey = "title")
    var title: String = ""
}
