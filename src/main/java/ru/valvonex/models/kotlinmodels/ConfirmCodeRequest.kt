/*
 * Bundles a code with a device string and a numeric device_id; all three are nullable and start as
 * null.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ConfirmCodeRequest : BaseValue() {
    @JvmField
    @Value
    var code: String? = null

    @JvmField
    @Value
    var device: String? = null

    @JvmField
    @Value
    var device_id: Long? = null

}
