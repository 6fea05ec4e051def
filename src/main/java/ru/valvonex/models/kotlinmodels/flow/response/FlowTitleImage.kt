/*
 * Describes a title image by url, content format, width and height; unlike FlowThumb it has no
 * dominant color.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowTitleImage: BaseValue() {
    @Value @JvmField var url: String? = null
    @Value @JvmField var content_format: String? = null
    @Value @JvmField var width: Int? = null
    @Value @JvmField var height: Int? = null
}
