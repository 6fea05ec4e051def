/*
 * Holds the value to validate and its expected contact type; requestTag is a fixed constant that
 * carries no @Value annotation.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ValidateRequest : BaseValue() {
    @Value @JvmField
    var expected_type: NonZeroContactTypeEnum? = null

    @Value @JvmField
    var value: String? = null

    @JvmField
    val requestTag = "rabbi"
}
