/*
 * Request carrying the ids of pulls to mark as read; pull_ids starts as an empty array.
 */
package ru.valvonex.models.puller

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ReadMarkRequest : BaseValue() {
    @JvmField
    @Value
    var pull_ids: IntArray? = intArrayOf()
}
