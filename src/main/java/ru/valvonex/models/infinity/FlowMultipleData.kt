/*
 * Holds a block's multi-item payload, an array of flow entries plus one catalogue record, each
 * filled from the snake_case JSON key named in its Value annotation.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowMultipleData : BaseValue() {
    @JvmField
    @Value(jsonKey = "flow_data")
    var flowData: Array<InfinityFlowData>? = null
    @JvmField
    @Value(jsonKey = "catalogue_data")
    var catalogueData: InfinityCatalogueData? = null
}
