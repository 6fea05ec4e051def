/*
 * Request for an Infinity page chosen by id or hru. It carries a queue of HydraBlock entries, a
 * limit, a width, an age restriction id, a genre and a reset flag, and every field is optional.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.processor.Value

class InfinityRequest : BaseValue() {
    @Value
    @JvmField var id: Int? = null

    @Value
    @JvmField var queue: Array<HydraBlock>? = null

    @Value
    @JvmField var hru: String? = null

    @Value
    @JvmField var limit: Int? = null

    @Value
    @JvmField var width: Int? = null

    @Value(jsonKey = "age_restriction_id")
    @JvmField var ageRestrictionId: Int? = null

    @Value
    @JvmField var genre: Int? = null

    @Value
    @JvmField var reset: Boolean? = null
}
