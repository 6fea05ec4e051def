/*
 * Carries device, email and phone strings, all nullable, so it matches LoginByEmailOTPRequest
 * without the code; requestTag is constant and has no @Value mark.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RegistrationByEmailOTPRequest: BaseValue()  {

    @JvmField
    @Value
    var device: String? = null

    @JvmField
    @Value
    var email: String? = null

    @JvmField
    @Value
    var phone: String? = null

    @JvmField
    val requestTag: String = "rabbi"
}
