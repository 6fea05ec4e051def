/*
 * Carries device, email, password and phone strings, each null until set; requestTag holds a
 * constant and lacks the @Value mark that the other fields have.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class LoginByEmailPasswordRequest: BaseValue()  {

    @JvmField
    @Value
    var device: String? = null

    @JvmField
    @Value
    var email: String? = null

    @JvmField
    @Value
    var password: String? = null

    @JvmField
    @Value
    var phone: String? = null

    @JvmField
    val requestTag: String = "rabbi"
}
