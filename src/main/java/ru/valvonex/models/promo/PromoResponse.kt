/*
 * Wraps the promo list in a non-null array that starts empty, so iterating needs no null check.
 */
package ru.valvonex.models.promo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PromoResponse : BaseValue() {
    @Value(jsonKey = "promo_info")
    @JvmField
    var promoInfo: Array<PromoInfo> = emptyArray()
}
