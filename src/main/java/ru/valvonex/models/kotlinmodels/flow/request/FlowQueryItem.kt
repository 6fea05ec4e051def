/*
 * Holds three nullable ids (compilation, content and mark) for one query entry; each starts as
 * null.
 */
package ru.valvonex.models.kotlinmodels.flow.request

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowQueryItem : BaseValue() {
    @Value @JvmField
    var compilation_id: Int? = null

    @Value @JvmField
    var content_id: Int? = null

    @Value @JvmField
    var mark_id: Int? = null
}
