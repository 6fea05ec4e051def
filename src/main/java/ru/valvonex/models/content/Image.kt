package ru.valvonex.models.content

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Условная сущность изображения со свойством PATH и дублирующим ему URL.
 */
class Image : BaseValue {

    /**
     * ID изображения.
     */
    @JvmField
    @Value
    var id = 0

    /**
     * Тип изображения.
     */
    @JvmField
    @Value
    var type: ImageType? = null

    /**
     * Путь.
     */
    @JvmField
    @Value
    var path: String? = null

    /**
     * URL для загрузки.
     */
    @JvmField
    @Value
    var url: String? = null

    @JvmField
    @Value
    var content_format: String? = null

    /**
     * The image's dominant colour ("#rrggbb"), which the audio player and cards grade their
     * background from.
     */
    @JvmField
    @Value(jsonKey = "dominant_color")
    var dominantColor: String? = null

    /**
     * Prefers a non-blank path. Otherwise it uses url only if it starts with "http", and returns
     * null when neither qualifies.
     */
    fun getUrl(): String? {
        return (path?.takeIf { it.isNotBlank() }
            ?: url?.takeIf { it.startsWith("http") })
    }


    constructor() : super()

    /**
     * Both path and url receive the same value.
     */
    constructor(path: String?) : this() {
        this.url = path
        this.path = path
    }
}
