/*
 * Describes a preview image for flow content: its format, dominant color, URL and dimensions.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowPreview : BaseValue() {
    @Value
    @JvmField
    var content_format: String? = null
    @Value
    @JvmField
    var dominant_color: String? = null
    /**
     * Height and width are nullable, so unset dimensions stay null rather than 0.
     */
    @Value
    @JvmField
    var height: Int? = null
    @Value
    @JvmField
    var url: String? = null
    @Value
    @JvmField
    var width: Int? = null
}
