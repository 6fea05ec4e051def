/*
 * Carries device, email and phone strings, each starting as null.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class BeginReset : BaseValue() {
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
