/*
 * Holds a single nullable session string as its only field.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class LoginByPhoneResponse: BaseValue()  {

    @JvmField
    @Value
    var session: String? = null
}
