/*
 * Describes an image by url, content format, width, height and dominant color; AvatarInfo embeds
 * it as its image.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ImageProto : BaseValue() {
    @Value
    @JvmField
    var url: String? = null

    @Value
    @JvmField
    var content_format: String? = null

    @Value
    @JvmField
    var width: Int? = null

    @Value
    @JvmField
    var height: Int? = null

    @Value
    @JvmField
    var dominant_color: String? = null
}
