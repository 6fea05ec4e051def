/*
 * Holds an upsale record: an id and an object_id, both defaulting to 0, plus a nullable object
 * title and status. Only objectId is a Java field.
 */
package ru.valvonex.models.billing

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class UpsaleFromPurchase : BaseValue() {
    @Value(jsonKey = "id")
    var id = 0

    @Value(jsonKey = "object_id")
    @JvmField
    var objectId = 0

    @Value(jsonKey = "object_title")
    var objectTitle: String? = null

    @Value(jsonKey = "status")
    var status: String? = null
}
