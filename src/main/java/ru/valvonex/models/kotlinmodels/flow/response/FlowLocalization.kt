/*
 * Holds one localization of content: availability, duration, credit timings, audio type, its
 * FlowLocalizationType, lists of FlowQuality and FlowSubtitle entries, and an optional FlowFile
 * used as storyboard.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Data on content (or its part) in specified localization.
 */
class FlowLocalization : BaseValue() {
    @Value @JvmField
    var audio_type: String? = null

    @Value @JvmField
    var available: Boolean? = null

    @Value @JvmField
    var comment: String? = null

    @Value @JvmField
    var credits_begin_time: Int? = null

    /**
     * Two default quality keys are kept, one for big screens and one for small screens; both are
     * nullable strings.
     */
    @Value @JvmField
    var default_big_screen_quality_key: String? = null

    @Value @JvmField
    var default_small_screen_quality_key: String? = null

    @Value @JvmField
    var duration: Int? = null

    @Value @JvmField
    var flow_credits_time: Int? = null

    @Value @JvmField
    var has_auto_quality: Boolean? = null

    @Value @JvmField
    var id: Int? = null

    @Value @JvmField
    var localization_type: FlowLocalizationType? = null

    @Value @JvmField
    var qualities: Array<FlowQuality?>? = null

    @Value @JvmField
    var restricted: String? = null

    @Value @JvmField
    var storyboard: FlowFile? = null

    @Value @JvmField
    var subtitles: Array<FlowSubtitle?>? = null
}
