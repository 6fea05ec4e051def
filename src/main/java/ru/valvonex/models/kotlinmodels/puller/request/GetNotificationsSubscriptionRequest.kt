/*
 * Carries the two category ids used to fetch subscriptions. Both are nullable, and each has an
 * explicit snake_case jsonKey.
 */
package ru.valvonex.models.kotlinmodels.puller.request

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetNotificationsSubscriptionRequest : BaseValue() {
    @JvmField
    @Value(jsonKey = "delivery_category_id")
    var deliveryCategoryId: Long? = null

    @JvmField
    @Value(jsonKey = "message_category_id")
    var messageCategoryId: Long? = null
}
