/*
 * Describes one flow item: the content or compilation it points to, a start and finish pair, a
 * preview image and a mark id, all optional and null until set.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InfinityFlowData : BaseValue() {
    @JvmField
    @Value(jsonKey = "content_id")
    var contentId: Int? = null

    @JvmField
    @Value(jsonKey = "compilation_id")
    var compilationId: Int? = null

    @JvmField
    @Value
    var start: Int? = null

    @JvmField
    @Value
    var finish: Int? = null

    @JvmField
    @Value
    var preview: InfinityBaseImage? = null

    @JvmField
    @Value(jsonKey = "mark_id")
    var markId: Int? = null
}
