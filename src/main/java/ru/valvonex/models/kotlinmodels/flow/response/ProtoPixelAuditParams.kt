/*
 * One parameter of a ProtoPixelAudit: a key, a type string and a value, each nullable.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ProtoPixelAuditParams : BaseValue() {
    @Value
    @JvmField
    var key: String? = null
    @Value
    @JvmField
    var type: String? = null
    @Value
    @JvmField
    var value: String? = null
}
