/*
 * Holds a block's single-item payload, pairing one flow entry with one catalogue record; unlike
 * FlowMultipleData, flowData is one object rather than an array.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowSingleData : BaseValue() {
    @JvmField
    @Value(jsonKey = "flow_data")
    var flowData: InfinityFlowData? = null

    @JvmField
    @Value(jsonKey = "catalogue_data")
    var catalogueData: InfinityCatalogueData? = null
}
