/*
 * Holds a nullable array of FlowSingleData items declared under the flow_block_data key.
 */
package ru.valvonex.models.papirus.infinity

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowMultiContentData : BaseValue() {

    @JvmField
    @Value(jsonKey = "flow_block_data")
    var flowBlockData: Array<FlowSingleData>? = null

}
