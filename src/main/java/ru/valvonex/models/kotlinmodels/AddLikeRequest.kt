/*
 * Request for adding a like, mapping id and type to the object_id and object_type keys.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class AddLikeRequest : BaseValue() {
    /**
     * Non-null, so it stays 0 unless the caller sets it.
     */
    @Value(jsonKey = "object_id")
    @JvmField
    var id: Int = 0
    @Value(jsonKey = "object_type")
    @JvmField
    var type: String? = null
    @Value
    @JvmField
    var value: String? = null
}
