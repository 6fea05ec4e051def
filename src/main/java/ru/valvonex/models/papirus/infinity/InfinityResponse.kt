/*
 * Infinity page response with a title, id, hru, its blocks and groot params, all nullable except
 * isFallback.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.processor.Value

class InfinityResponse : BaseValue() {
    @Value
    @JvmField var title: String? = null

    @Value
    @JvmField var id: Int? = null

    @Value
    @JvmField var hru: String? = null

    @Value
    @JvmField var blocks: Array<InfinityBlock>? = null

    /**
     * Non-null flag that defaults to false, unlike the nullable fields beside it.
     */
    @Value(jsonKey = "is_fallback")
    @JvmField var isFallback: Boolean = false

    @Value(jsonKey = "groot_params")
    @JvmField var grootParams: GrootParams? = null
}
