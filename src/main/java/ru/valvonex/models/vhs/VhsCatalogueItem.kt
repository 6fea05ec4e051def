/*
 * One catalogue entry in a VHS answer: ids, titles and descriptions, posters and promo images,
 * ratings, paid types, subscription names, localizations and paired availability flags for each
 * picture quality. The ids start at -1 and the object arrays start empty, so code that reads them
 * needs no null checks. The nested video info, the rating objects and the int id arrays start as
 * null.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.processor.Value

class VhsCatalogueItem : BaseValue() {
    @JvmField
    @Value
    var id = -1

    @JvmField
    @Value
    var kind = -1

    @JvmField
    @Value
    var posters: Array<VhsPoster> = emptyArray()

    @JvmField
    @Value
    var video_info: VhsVideo? = null

    @JvmField
    @Value
    var rating: RatingInfo? = null

    @JvmField
    @Value
    var property_values: Array<VhsPropertyValue> = emptyArray()

    /**
     * Nullable, unlike id and kind, so a rating that was never set stays distinct from zero.
     */
    @JvmField
    @Value
    var ivi_rating_10: Float? = null

    @JvmField
    @Value
    var ivi_rating_10_count: Int? = null

    @JvmField
    @Value
    var content_paid_types: Array<ContentPaidType> = emptyArray()

    @JvmField
    @Value
    var promo_images: Array<VhsImage> = emptyArray()

    @JvmField
    @Value
    var orig_title: String? = null

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var synopsis: String? = null

    @JvmField
    @Value
    var short_description: String? = null

    @JvmField
    @Value
    var release_date: String? = null

    /**
     * Like genres and origin_countries below, this int array starts as null rather than empty,
     * unlike the object arrays above.
     */
    @JvmField
    @Value
    var categories: IntArray? = null

    @JvmField
    @Value
    var genres: IntArray? = null

    @JvmField
    @Value
    var origin_countries: IntArray? = null

    @JvmField
    @Value
    var is_virtual_season: Boolean = false

    @JvmField
    @Value
    var subscription_names: Array<SubscriptionName> = emptyArray()

    @JvmField
    @Value
    var localizations: Array<VhsLocalization> = emptyArray()

    /**
     * The leading underscore keeps the name a legal Kotlin identifier, because an identifier can't
     * begin with a digit.
     */
    @JvmField
    @Value
    var _3d_available: Boolean = false

    @JvmField
    @Value
    var _3d_available_all: Boolean = false

    /**
     * Each quality comes as a pair of flags, X_available and X_available_all, and both start
     * false.
     */
    @JvmField
    @Value
    var hd_available: Boolean = false

    @JvmField
    @Value
    var hd_available_all: Boolean = false

    @JvmField
    @Value
    var fullhd_available: Boolean = false

    @JvmField
    @Value
    var fullhd_available_all: Boolean = false

    @JvmField
    @Value
    var uhd_available: Boolean = false

    @JvmField
    @Value
    var uhd_available_all: Boolean = false

    @JvmField
    @Value
    var hdr10_available: Boolean = false

    @JvmField
    @Value
    var hdr10_available_all: Boolean = false

    @JvmField
    @Value
    var dv_available: Boolean = false

    @JvmField
    @Value
    var dv_available_all: Boolean = false

    @JvmField
    @Value
    var hdr10plus_available: Boolean = false

    @JvmField
    @Value
    var hdr10plus_available_all: Boolean = false
}
