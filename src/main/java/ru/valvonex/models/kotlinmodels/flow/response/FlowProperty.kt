/*
 * Pairs a property name and its id with a value string and its id, all of them nullable.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Property information
 */
class FlowProperty : BaseValue() {
    @Value @JvmField
    var property: String? = null

    @Value @JvmField
    var property_id: Int? = null

    @Value @JvmField
    var value: String? = null

    @Value @JvmField
    var value_id: Int? = null
}
