/*
 * Carries a device string and a numeric device_id, both of which stay null until set.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CreateCodeRequest : BaseValue() {
    @JvmField
    @Value
    var device: String? = null

    @JvmField
    @Value
    var device_id: Long? = null
}
