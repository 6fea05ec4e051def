/*
 * Carries a code along with device, email and phone strings, all nullable; requestTag is fixed
 * and, unlike the others, is not marked @Value.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class LoginByEmailOTPRequest: BaseValue()  {

    @JvmField
    @Value
    var code: String? = null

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
