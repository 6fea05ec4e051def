/*
 * Records a viewed entry: the same compilation, content and mark ids as the query and queue items,
 * plus a watch time and a watchid string.
 */
package ru.valvonex.models.kotlinmodels.flow.request

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowViewItem : BaseValue() {
    @Value @JvmField
    var compilation_id: Int? = null

    @Value @JvmField
    var content_id: Int? = null

    @Value @JvmField
    var mark_id: Int? = null

    @Value @JvmField
    var watch_time: Int? = null

    @Value @JvmField
    var watchid: String? = null
}
