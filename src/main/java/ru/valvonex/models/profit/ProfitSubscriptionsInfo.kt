/*
 * Holds subscription purchases and the promoted subscription's id, which starts at -1 rather than
 * zero.
 */
package ru.valvonex.models.profit

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ProfitSubscriptionsInfo : BaseValue() {
    @Value(jsonKey = "promoted_subscription_id")
    var promotedSubscriptionId: Int = -1
    @Value(jsonKey = "subscriptions")
    var subscriptions: Array<UserPurchase> = arrayOf()
}
