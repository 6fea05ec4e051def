/*
 * Holds one feed page: its id, title and hru, the ordered array of InfinityBlock entries, and
 * page-level groot params alongside each block's own.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.processor.Value

class InfinityResponse : BaseValue() {
    @JvmField
    @Value
    var id: Int? = null

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var hru: String? = null

    @JvmField
    @Value
    var blocks: Array<InfinityBlock>? = null

    @JvmField
    @Value(jsonKey = "groot_params")
    var grootParams: GrootParams? = null
}
