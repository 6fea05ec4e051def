/*
 * Describes one category entry inside a matrix subscription: its id, title, weight, channel type
 * and state. All are nullable, and type and state are held as enums.
 */
package ru.valvonex.models.kotlinmodels.puller.response

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class NotificationsCategorySubscription : BaseValue() {
    @JvmField
    @Value
    var id: Long? = null

    @JvmField
    @Value
    var state: NotificationsChannelSubscriptionState? = null

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var type: NotificationsChannelType? = null

    @JvmField
    @Value
    var weight: Long? = null
}
