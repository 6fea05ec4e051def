/*
 * Holds the mapped fields of one image: address, pixel height and width, dominant color, content
 * format, id, type, language and blurhash. Every field is nullable, so keys missing from the input
 * stay null.
 */
package ru.valvonex.models.papirus

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PapirusBaseImage : BaseValue() {
    @JvmField
    @Value
    var url: String? = null
    @JvmField
    @Value
    var height: Int? = null
    @JvmField
    @Value
    var width: Int? = null
    /**
     * Here and at contentFormat the JSON key is snake_case, so it is given explicitly through
     * jsonKey.
     */
    @JvmField
    @Value(jsonKey = "dominant_color")
    var dominantColor: String? = null
    @JvmField
    @Value(jsonKey = "content_format")
    var contentFormat: String? = null
    @JvmField
    @Value
    var id: Int? = null
    @JvmField
    @Value
    var type: String? = null
    @JvmField
    @Value
    var lang: String? = null
    @JvmField
    @Value
    var blurhash: String? = null
}
