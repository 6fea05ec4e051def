/*
 * Carries delivery_method, device and phone strings, each nullable, so it matches
 * LoginByPhoneRequest minus the code; requestTag is constant and has no @Value mark.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RegistrationByPhoneRequest: BaseValue()  {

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
