/*
 * Maps one object's id, type, poster id and subtitle from the JSON keys named in @Value, with each
 * field exposed to Java through @JvmField. Only subtitlePlaceUp is non-null, and it defaults to
 * false.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GrootDetails : BaseValue() {
    @JvmField
    @Value(jsonKey = "object_id")
    var objectId: Int? = null

    @JvmField
    @Value(jsonKey = "object_type")
    var objectType: String? = null

    @JvmField
    @Value(jsonKey = "poster_id")
    var posterId: Int? = null

    @JvmField
    @Value
    var subtitle: String? = null

    @JvmField
    @Value(jsonKey = "subtitle_place_up")
    var subtitlePlaceUp = false
}
