/*
 * Holds one nullable device string and nothing else.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ConfirmCodeResponse : BaseValue() {
    @JvmField
    @Value
    var device: String? = null
}
