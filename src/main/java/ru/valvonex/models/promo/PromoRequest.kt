/*
 * Holds the filters of a promo request, all nullable and null by default. It repeats every field
 * of PromoRequestParams and adds ageRestrictionId, to and from.
 */
package ru.valvonex.models.promo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PromoRequest : BaseValue() {
    @Value(jsonKey = "age_restriction_id")
    @JvmField
    var ageRestrictionId: Int? = null

    @Value(jsonKey = "object_type")
    @JvmField
    var objectType: Array<String>? = null

    /**
     * Takes a SortType, whose only entry is RELEVANCE.
     */
    @Value
    @JvmField
    var sort: SortType? = null

    @Value(jsonKey = "promo_type")
    @JvmField
    var promoType: Int? = null

    @Value
    @JvmField
    var to: Int? = null

    @Value
    @JvmField
    var from: Int? = null

    @Value
    @JvmField
    var section: Int? = null

    @Value
    @JvmField
    var withpreorderable: Boolean? = null
}
