/*
 * Holds one upsale purchase record as four @Value-tagged fields. The id and status fields are
 * private and reached through explicit getter and setter pairs, while objectId is exposed as a
 * plain Java field.
 */
package ru.valvonex.models.billing

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class UpsalePurchase : BaseValue() {

    @Value(jsonKey = "id")
    private var id = 0

    @JvmField
    @Value(jsonKey = "object_id")
    var objectId = 0

    @Value(jsonKey = "object_title")
    var objectTitle: String? = null

    @Value(jsonKey = "status")
    private var status: String? = null

    fun getId(): Int {
        return id
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun getStatus(): String? {
        return status
    }

    fun setStatus(status: String?) {
        this.status = status
    }
}
