/*
 * Holds one nullable pin string as a mapped value with a plain Java field.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ResetPin : BaseValue() {
    @Value
    @JvmField
    var pin: String? = null
}
