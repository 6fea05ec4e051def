/*
 * Bundles a flow request: a uid string, short and long cool-down integers, and separate arrays of
 * query, queue and viewed items whose elements may be null.
 */
package ru.valvonex.models.kotlinmodels.flow.request

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Request : BaseValue() {
    @Value @JvmField
    var long_cool_down: Int? = null

    @Value @JvmField
    var query: Array<FlowQueryItem?>? = null

    @Value @JvmField
    var queue: Array<FlowQueueItem?>? = null

    @Value @JvmField
    var short_cool_down: Int? = null

    @Value @JvmField
    var uid: String? = null

    @Value @JvmField
    var viewed: Array<FlowViewItem?>? = null
}
