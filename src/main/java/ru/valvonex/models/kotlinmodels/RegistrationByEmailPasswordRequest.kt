/*
 * Carries device, email, password and password_repeat strings, all null until set; requestTag is a
 * constant field that, unlike the others, has no @Value mark.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RegistrationByEmailPasswordRequest: BaseValue()  {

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
    var password_repeat: String? = null

    @JvmField
    val requestTag: String = "rabbi"
}
