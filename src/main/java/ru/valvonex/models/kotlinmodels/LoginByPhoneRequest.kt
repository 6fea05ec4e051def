/*
 * Carries code, delivery_method, device and phone as nullable strings; requestTag is constant and,
 * unlike them, has no @Value mark.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class LoginByPhoneRequest: BaseValue()  {

    @JvmField
    @Value
    var code: String? = null

    @JvmField
    @Value
    var delivery_method: String? = null

    @JvmField
    @Value
    var device: String? = null

    @JvmField
    @Value
    var phone: String? = null

    @JvmField
    val requestTag: String = "rabbi"
}
