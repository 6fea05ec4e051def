/*
 * One flow item that links a compilation or content id with start and finish values, a preview
 * image and a mark id; every field is nullable, and jsonKey sets the snake_case keys.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InfinityFlowData : BaseValue() {
    @Value(jsonKey = "compilation_id")
    @JvmField var compilationId: Int? = null

    @Value(jsonKey = "content_id")
    @JvmField var contentId: Int? = null

    @Value
    @JvmField var start: Int? = null

    @Value
    @JvmField var finish: Int? = null

    @Value
    @JvmField var preview: InfinityBaseImage? = null

    @Value(jsonKey = "mark_id")
    @JvmField var markId: Int? = null
}
