/*
 * Holds the parameters of a feed request: id, reset flag, age restriction id, limit, hru and
 * width, plus a queue of HydraBlock entries. Every field is nullable, so any left unset stays
 * null.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.processor.Value

class InfinityRequest : BaseValue() {
    @JvmField
    @Value
    var id: Int? = null

    @JvmField
    @Value
    var reset: Boolean? = null

    @JvmField
    @Value(jsonKey = "age_restriction_id")
    var ageRestrictionId: Int? = null

    @JvmField
    @Value
    var limit: Int? = null

    @JvmField
    @Value
    var hru: String? = null

    @JvmField
    @Value
    var width: Int? = null

    @JvmField
    @Value
    var queue: Array<HydraBlock>? = null
}
