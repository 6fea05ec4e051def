/*
 * Parameters for a user-subscription action: the subscription id and a purchase_options flag.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsUserSubscriptionParams: BaseValue() {

    @JvmField
    @Value
    var subscription_id = -1

    @JvmField
    @Value
    var purchase_options: Boolean = false
}
