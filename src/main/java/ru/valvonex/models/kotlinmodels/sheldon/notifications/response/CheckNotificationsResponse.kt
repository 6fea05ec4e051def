/*
 * Wraps a single exists flag, which is false until assigned.
 */
package ru.valvonex.models.kotlinmodels.sheldon.notifications.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CheckNotificationsResponse : BaseValue() {
    @Value
    @JvmField
    var exists = false
}
