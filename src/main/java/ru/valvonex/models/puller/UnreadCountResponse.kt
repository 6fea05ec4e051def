/*
 * Reply holding the count of unread pulls as a Long, zero until set.
 */
package ru.valvonex.models.puller

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class UnreadCountResponse : BaseValue() {
    @JvmField
    @Value
    var unread_count: Long = 0
}
