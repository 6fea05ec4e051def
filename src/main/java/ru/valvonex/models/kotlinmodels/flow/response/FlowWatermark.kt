/*
 * Describes a watermark through its FlowFile array, position string, integer scale factor and
 * integer duration, each nullable.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowWatermark : BaseValue() {
    @Value @JvmField var files: Array<FlowFile>? = null
    @Value @JvmField var position: String? = null
    @Value @JvmField var scale_factor: Int? = null
    @Value @JvmField var duration: Int? = null

}
