/*
 * Describes a thumbnail image by url, content format, dominant color, width and height; any field
 * may stay null.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowThumb : BaseValue() {
    @Value @JvmField var content_format: String? = null
    @Value @JvmField var dominant_color: String? = null
    @Value @JvmField var url: String? = null
    @Value @JvmField var width: Int? = null
    @Value @JvmField var height: Int? = null
}
