/*
 * Like FlowMultipleData, but holds a single InfinityFlowData beside its catalogue entry; both
 * fields start as null.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowSingleData : BaseValue() {
    @Value(jsonKey = "catalogue_data")
    @JvmField
    var catalogueData: InfinityCatalogueData? = null

    @Value(jsonKey = "flow_data")
    @JvmField
    var flowData: InfinityFlowData? = null
}
