/*
 * Pairs one catalogue entry with an array of flow items, mapped from the snake_case keys
 * catalogue_data and flow_data.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowMultipleData : BaseValue() {
    @Value(jsonKey = "catalogue_data")
    @JvmField var catalogueData: InfinityCatalogueData? = null

    @Value(jsonKey = "flow_data")
    @JvmField var flowData: Array<InfinityFlowData>? = null
}
