/*
 * Holds the same filters as PromoRequest except ageRestrictionId, to and from; each field is
 * nullable and starts as null.
 */
package ru.valvonex.models.promo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PromoRequestParams : BaseValue() {
    @Value(jsonKey = "object_type")
    @JvmField
    var objectType: Array<String>? = null
    @Value
    @JvmField
    var sort: SortType? = null
    /**
     * An Int here, while PromoType is an enum.
     */
    @Value(jsonKey = "promo_type")
    @JvmField
    var promoType: Int? = null
    @Value
    @JvmField
    var section: Int? = null
    @Value
    @JvmField
    var withpreorderable: Boolean? = null
}
