/*
 * Aggregates content info as nullable fields and nests the other flow response types: one
 * FlowCompilation, plus arrays of FlowProperty, FlowSubscriptionName, FlowThumb and FlowTitleImage
 * whose elements may be null. Categories and genres use primitive IntArray values, unlike the
 * boxed object arrays.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Movie, series, or any other type of content information.
 */
class FlowContentInfo : BaseValue() {
    @Value @JvmField
    var categories: IntArray? = null

    @Value @JvmField
    var compilation: FlowCompilation? = null

    @Value @JvmField
    var content_paid_types: Array<String?>? = null

    /**
     * Country is a single Int rather than an array, so only one integer fits here.
     */
    @Value @JvmField
    var country: Int? = null

    @Value @JvmField
    var episode: Int? = null

    @Value @JvmField
    var genres: IntArray? = null

    @Value @JvmField
    var id: Int? = null

    @Value @JvmField
    var kind: Int? = null

    @Value @JvmField
    var object_type: String? = null

    @Value @JvmField
    var properties: Array<FlowProperty?>? = null

    @Value @JvmField
    var restrict: Int? = null

    @Value @JvmField
    var season: Int? = null

    @Value @JvmField
    var share_link: String? = null

    @Value @JvmField
    var subscription_names: Array<FlowSubscriptionName?>? = null

    @Value @JvmField
    var synopsis: String? = null

    @Value @JvmField
    var thumbs: Array<FlowThumb?>? = null

    @Value @JvmField
    var title: String? = null

    @Value @JvmField
    var title_image: Array<FlowTitleImage?>? = null

    @Value @JvmField
    var year: Int? = null
}
