/*
 * Holds a status string and a rule_id; unlike most of these models, both start with non-null
 * defaults, and rule_id starts at -1.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ReadSuperVpk: BaseValue()  {

    @JvmField
    @Value
    var status: String? = ""

    @JvmField
    @Value
    var rule_id: Int? = -1
}
