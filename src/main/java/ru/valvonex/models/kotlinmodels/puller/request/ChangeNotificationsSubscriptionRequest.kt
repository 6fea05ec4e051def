/*
 * Carries the fields for changing a notification subscription, all nullable. Four of them give a
 * snake_case jsonKey that differs from the camelCase field name.
 */
package ru.valvonex.models.kotlinmodels.puller.request

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ChangeNotificationsSubscriptionRequest : BaseValue() {
    @JvmField
    @Value(jsonKey = "delivery_category_id")
    var deliveryCategoryId: Long? = null

    @JvmField
    @Value(jsonKey = "delivery_id")
    var deliveryId: String? = null

    @JvmField
    @Value
    var email: String? = null

    @JvmField
    @Value(jsonKey = "message_category_id")
    var messageCategoryId: Long? = null

    @JvmField
    @Value
    var phone: String? = null

    @JvmField
    @Value
    var sign: String? = null

    /**
     * Because this is typed as the enum, it can hold only SUBSCRIBED, UNSUBSCRIBED or null.
     */
    @JvmField
    @Value
    var state: NotificationsSubscriptionState? = null
}
