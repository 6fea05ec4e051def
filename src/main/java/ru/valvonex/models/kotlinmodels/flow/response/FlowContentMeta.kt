package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Some content metadata to be shown in masked area.
 * For example: year, genres, production, duration, countries, and so on.
 */
class FlowContentMeta : BaseValue() {
    /**
     * Duration is the only numeric field here. The other metadata, watch_count included, is held
     * as strings.
     */
    @Value @JvmField
    var content_duration: Int? = null

    @Value @JvmField
    var content_text: String? = null

    @Value @JvmField
    var primary_meta: String? = null

    @Value @JvmField
    var secondary_meta: String? = null

    @Value @JvmField
    var watch_count: String? = null
}
