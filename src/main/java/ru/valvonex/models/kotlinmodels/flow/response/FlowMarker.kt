package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.value.ProtoEnum
import ru.valvonex.processor.Value

/**
 * Marker for content skip (e.g. intro or recap) or highlight playback.
 */
class FlowMarker : BaseValue() {
    /**
     * start_ms and finish_ms are millisecond Ints, so they cover about 24.8 days at most.
     */
    @Value @JvmField
    var finish_ms: Int? = null

    @Value @JvmField
    var start_ms: Int? = null

    @Value @JvmField
    var type: MarkerType? = null

    /**
     * @property RECAP      Can be offered to skip.
     * @property INTRO      Can be offered to skip.
     * @property FLOW_MOMENT  Should be played on specified position in content.
     * @property FLOW_HIGHLIGHT Should be played on specified position in content.
     */
    enum class MarkerType : ProtoEnum<MarkerType> {
        /**
         * Codes run 1 to 5 in declaration order. FLOW_MOMENT_BY_CV, code 4, sits between
         * FLOW_MOMENT and FLOW_HIGHLIGHT.
         */
        RECAP {
            override val numValue: Int
                get() = 1
        },
        INTRO {
            override val numValue: Int
                get() = 2
        },
        FLOW_MOMENT {
            override val numValue: Int
                get() = 3
        },
        FLOW_MOMENT_BY_CV {
            override val numValue: Int
                get() = 4
        },
        FLOW_HIGHLIGHT {
            override val numValue: Int
                get() = 5
        };
    }
}
