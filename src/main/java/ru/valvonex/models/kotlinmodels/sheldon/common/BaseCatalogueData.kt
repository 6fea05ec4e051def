/*
 * Holds the catalogue description of one item as nullable fields that the mapping layer fills
 * through @Value, with several keys given explicitly in snake_case. SheldonVideo and
 * SheldonCompilation read id, title, country, genres, restrict, years, isAudio and isVertical from
 * it, and each supplies its own fallback when a field is null.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class BaseCatalogueData : BaseValue() {

    @Value
    @JvmField
    var id : Int? = null

    @Value
    @JvmField
    var title : String? = null

    @Value
    @JvmField
    var genres : IntArray? = null

    @Value
    @JvmField
    var restrict : Int? = null

    @Value
    @JvmField
    var hru : String? = null

    @Value
    @JvmField
    var country: Int? = null

    @Value
    @JvmField
    var years : IntArray? = null

    @Value(jsonKey = "promo_images")
    @JvmField
    var promoImages : Array<BaseImage>? = null

    @Value(jsonKey = "is_audio")
    @JvmField
    var isAudio: Boolean? = null

    @Value(jsonKey = "is_vertical")
    @JvmField
    var isVertical: Boolean? = null

    /**
     * Nested arrays hold further BaseValue types, SubscriptionInfo here and Shield below, so
     * mapping reaches down into them too.
     */
    @Value(jsonKey = "subscription_names")
    @JvmField
    var subscriptionNames: Array<SubscriptionInfo>? = null

    @Value(jsonKey = "share_link")
    @JvmField
    var shareLink: String? = null

    @Value(jsonKey = "ivi_rating")
    @JvmField
    var iviRating: Float? = null

    @Value
    @JvmField
    var shields: Array<Shield>? = null

    @Value(jsonKey = "content_paid_types")
    @JvmField
    var contentPaidTypes: Array<String>? = null
}
