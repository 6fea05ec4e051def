/*
 * Carries a session request, a token and a device string, both nullable and exposed as plain Java
 * fields.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RabbiSessionRequest : BaseValue() {
    @JvmField
    @Value
    var token: String? = null
    @JvmField
    @Value
    var device: String? = null
}
