/*
 * Holds one quality option: availability, quality and its key, resolution group and title, dynamic
 * range type, 3D flag, size, title and the FlowFile list that carries the files.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Data on translation (or its part) with specified title and quality
 */
class FlowQuality : BaseValue() {
    @Value @JvmField
    var available: Boolean? = null

    @Value @JvmField
    var dynamic_range_type: String? = null

    /**
     * The array itself may be null, and so may each FlowFile inside it.
     */
    @Value @JvmField
    var files: Array<FlowFile?>? = null

    @Value @JvmField
    var is_3d: Boolean? = null

    @Value @JvmField
    var modification_title: String? = null

    @Value @JvmField
    var quality: String? = null

    @Value @JvmField
    var quality_key: String? = null

    @Value @JvmField
    var resolution_group: String? = null

    @Value @JvmField
    var resolution_title: String? = null

    @Value @JvmField
    var restricted: String? = null

    @Value @JvmField
    var size_in_bytes: Int? = null

    @Value @JvmField
    var title: String? = null
}
