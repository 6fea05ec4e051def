/*
 * Describes one top-level entry in the subscription result, with an id, title, description and
 * weight. Its category entries are held in children, which may be null.
 */
package ru.valvonex.models.kotlinmodels.puller.response

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class NotificationsMatrixSubscription : BaseValue() {
    @JvmField
    @Value
    var children: Array<NotificationsCategorySubscription>? = null

    @JvmField
    @Value
    var description: String? = null

    @JvmField
    @Value
    var id: Long? = null

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var weight: Long? = null
}
