/*
 * Has the same three nullable ids as FlowQueryItem (compilation, content and mark), but as a queue
 * entry.
 */
package ru.valvonex.models.kotlinmodels.flow.request

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowQueueItem : BaseValue() {
    @Value @JvmField
    var compilation_id: Int? = null

    @Value @JvmField
    var content_id: Int? = null

    @Value @JvmField
    var mark_id: Int? = null
}
