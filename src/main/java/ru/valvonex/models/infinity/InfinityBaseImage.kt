/*
 * Describes one image entry: its url, a dominant colour string, a content format label and
 * optional pixel width and height. Catalogue posters and title images, and flow previews, all use
 * it.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InfinityBaseImage : BaseValue() {
    @JvmField
    @Value
    var url: String? = null

    @JvmField
    @Value(jsonKey = "dominant_color")
    var dominantColor: String? = null

    @JvmField
    @Value(jsonKey = "content_format")
    var contentFormat: String? = null

    @JvmField
    @Value
    var width: Int? = null

    @JvmField
    @Value
    var height: Int? = null
}
