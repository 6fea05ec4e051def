/*
 * Image description with url, pixel width and height, dominant color and content format; jsonKey
 * sets the keys content_format and dominant_color, and every field may be null.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InfinityBaseImage : BaseValue() {
    @Value(jsonKey = "content_format")
    @JvmField var contentFormat: String? = null

    @Value(jsonKey = "dominant_color")
    @JvmField var dominantColor: String? = null

    @Value
    @JvmField var height: Int? = null

    @Value
    @JvmField var url: String? = null

    @Value
    @JvmField var width: Int? = null
}
