/*
 * Wraps the single nullable Boolean result returned for a change of subscription.
 */
package ru.valvonex.models.kotlinmodels.puller.response

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ChangeNotificationsSubscriptionResponse : BaseValue() {
    @JvmField
    @Value
    var result: Boolean? = null
}
