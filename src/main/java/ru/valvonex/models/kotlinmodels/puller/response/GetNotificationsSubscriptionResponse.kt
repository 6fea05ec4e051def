/*
 * Wraps the result array of matrix subscriptions; a null array is distinct from an empty one.
 */
package ru.valvonex.models.kotlinmodels.puller.response

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetNotificationsSubscriptionResponse : BaseValue() {
    @JvmField
    @Value
    var result: Array<NotificationsMatrixSubscription>? = null
}
