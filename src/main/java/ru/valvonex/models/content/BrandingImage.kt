/*
 * Describes one banner image and derives its numeric type from content_format.
 */
package ru.valvonex.models.content

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Изображение баннера.
 */
class BrandingImage : BaseValue() {

    /**
     * Формат (вид) размещения.
     */
    @JvmField
    @Value
    var content_format: String? = null

    /**
     * Опорный URL.
     */
    @JvmField
    @Value
    var url: String? = null

    /**
     * Computed once, on first read, so a later change to content_format does not alter it.
     * Whitespace is trimmed first, and null or any other format gives FORMAT_INVALID.
     */
    val type: Int by lazy {
        when (content_format?.trim()) {
            "banner-552x168" -> FORMAT_552x168
            "banner-1216x230" -> FORMAT_1216x230
            else -> FORMAT_INVALID
        }
    }

    companion object {
        const val FORMAT_552x168 = 0
        const val FORMAT_1216x230 = 1
        const val FORMAT_INVALID = 2
    }
}
