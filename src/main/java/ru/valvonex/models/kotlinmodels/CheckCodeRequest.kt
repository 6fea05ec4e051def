/*
 * Carries one nullable code string as its only @Value field.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CheckCodeRequest : BaseValue() {
    @JvmField
    @Value
    var code: String? = null
}
