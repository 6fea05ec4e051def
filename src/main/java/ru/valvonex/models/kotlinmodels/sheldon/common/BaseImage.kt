/*
 * Describes one image with its address, kind, pixel size, language, dominant color and format,
 * each left null when absent.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class BaseImage : BaseValue() {
    @Value
    @JvmField
    var id : Int? = null

    @Value
    @JvmField
    var url : String? = null

    @Value
    @JvmField
    var type : String? = null

    /**
     * width and height are separate nullables, so one may be set while the other is missing.
     */
    @Value
    @JvmField
    var width : Int? = null

    @Value
    @JvmField
    var height : Int? = null

    @Value
    @JvmField
    var lang : String? = null

    @Value(jsonKey = "dominant_color")
    @JvmField
    var dominantColor : String? = null

    @Value(jsonKey = "content_format")
    @JvmField
    var contentFormat : String? = null

}
