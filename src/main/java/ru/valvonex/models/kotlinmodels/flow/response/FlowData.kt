/*
 * Holds per-object flow data: nullable start, finish, share link, popularity flag, additional data
 * id and a FlowType tag. FlowType gives each constant a fixed number through its numValue getter.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.value.ProtoEnum
import ru.valvonex.processor.Value

/**
 * Data for a single content object or content part.
 */
class FlowData : BaseValue() {
    @Value @JvmField
    var additional_data_id: Int? = null

    @Value @JvmField
    var finish: Int? = null

    @Value @JvmField
    var flow_type: FlowType? = null

    @Value @JvmField
    var is_popular: Boolean? = null

    @Value @JvmField
    var share_link: String? = null

    @Value @JvmField
    var start: Int? = null

    enum class FlowType : ProtoEnum<FlowMarker.MarkerType> {
        FLOW_HIGHLIGHT {
            // FLOW_HIGHLIGHT reports 1 and FLOW_CONTENT reports 2; these numbers are hardcoded, so
            // reordering the constants does not change them.
            override val numValue: Int
                get() = 1
        },
        FLOW_CONTENT {
            override val numValue: Int
                get() = 2
        };
    }
}
