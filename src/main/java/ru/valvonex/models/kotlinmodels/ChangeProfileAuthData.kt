/*
 * Holds a single nullable count, sms_left, which stays null when it is not set.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ChangeProfileAuthData : BaseValue() {

    @JvmField
    @Value
    var sms_left: Int? = null
}
