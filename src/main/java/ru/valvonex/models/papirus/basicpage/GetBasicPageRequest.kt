/*
 * Holds the nullable values for a basic page request: id or hru, an age restriction id, a from and
 * to pair, and a width. Only the age restriction key is renamed for JSON.
 */
package ru.valvonex.models.papirus.basicpage

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetBasicPageRequest : BaseValue() {
    @JvmField
    @Value
    var id: Int? = null
    @JvmField
    @Value
    var hru: String? = null
    @JvmField
    @Value(jsonKey = "age_restriction_id")
    var ageRestrictionId: Int? = null
    @JvmField
    @Value
    var from: Int? = null
    @JvmField
    @Value
    var to: Int? = null
    @JvmField
    @Value
    var width: Int? = null
}
